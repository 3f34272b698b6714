package com.drarivo.suite.lockscreen.view.musiccontroller;

import android.os.Build;

import com.drarivo.suite.lockscreen.service.MusicControllerAndSystemNotificationListener2;

/**
 * Binds the view to the running notification listener again (KitKat and later), when the player
 * found is not available.
 */
class ListenerRegisterTask implements Runnable {
    final MusicControllerView view;

    ListenerRegisterTask(MusicControllerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.setMusicUpdateListener(MusicControllerAndSystemNotificationListener2.bindController(view));
        }
    }
}
