/*
 * Ties a DefaultThemeView's music controller to the notification listener service only while the
 * view is attached to a window. On attach it binds the controller and installs whatever
 * bindController returns as the controller's update listener. On detach it binds null. Both steps
 * run only on API 19 and above.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.os.Build;
import android.view.View;

import com.drarivo.suite.lockscreen.service.MusicControllerAndSystemNotificationListener2;

class MusicControllerAttachListener implements View.OnAttachStateChangeListener {

    final DefaultThemeView owner;

    MusicControllerAttachListener(DefaultThemeView view) {
        this.owner = view;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            owner.musicController.setMusicUpdateListener(MusicControllerAndSystemNotificationListener2.bindController(owner.musicController));
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            MusicControllerAndSystemNotificationListener2.bindController(null);
        }
    }
}
