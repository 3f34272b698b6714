/*
 * Does the same attach-time binding as MusicControllerAttachListener, but for a BaseThemeView's
 * musicControllerView. On attach the controller is bound to the notification listener service and
 * given the returned update listener. On detach the binding is set to null. Both steps run only on
 * API 19 and above.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.os.Build;
import android.view.View;

import com.drarivo.suite.lockscreen.service.MusicControllerAndSystemNotificationListener2;

class ViewAttachListener implements View.OnAttachStateChangeListener {

    final BaseThemeView owner;

    ViewAttachListener(BaseThemeView view) {
        this.owner = view;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            owner.musicControllerView.setMusicUpdateListener(MusicControllerAndSystemNotificationListener2.bindController(owner.musicControllerView));
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            MusicControllerAndSystemNotificationListener2.bindController(null);
        }
    }
}
