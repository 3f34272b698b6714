/*
 * Ties the owner's music controller to the notification listener service while the view is
 * attached to a window. On attach the controller is bound and the returned listener installed; on
 * detach the binding is set to null. Both steps run only on API 19 and above.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.os.Build;
import android.view.View;

import com.drarivo.suite.lockscreen.service.MusicControllerAndSystemNotificationListener2;

class MusicAttachListener implements View.OnAttachStateChangeListener {
    final LockScreenThemeView owner;

    MusicAttachListener(LockScreenThemeView owner) {

        this.owner = owner;
    }

    @Override
    public void onViewAttachedToWindow(final View view) {
        if (Build.VERSION.SDK_INT >= 19) {
            owner.musicController.setMusicUpdateListener(MusicControllerAndSystemNotificationListener2.bindController(owner.musicController));
        }
    }

    @Override
    public void onViewDetachedFromWindow(final View view) {
        if (Build.VERSION.SDK_INT >= 19) {
            MusicControllerAndSystemNotificationListener2.bindController(null);
        }
    }
}
