package com.drarivo.suite.lockscreen.view.musiccontroller;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

/**
 * Reads the player's state once the view is attached (posted, so a theme binds its listener
 * first), and releases the RemoteController when it is detached.
 */
class MusicViewAttachListener implements View.OnAttachStateChangeListener, Runnable {
    final MusicControllerView view;

    MusicViewAttachListener(MusicControllerView view) {
        this.view = view;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        view.post(this);
    }

    @Override
    public void run() {
        view.refreshPlayerState();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void onViewDetachedFromWindow(View v) {
        view.handler.removeCallbacks(view.hideInfoRunnable);
        if (view.remoteController != null) {
            view.audioManager.unregisterRemoteController(view.remoteController);
            view.remoteController = null;
        }
        view.useRemoteController = false;
    }
}
