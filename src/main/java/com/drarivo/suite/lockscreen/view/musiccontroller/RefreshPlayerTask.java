package com.drarivo.suite.lockscreen.view.musiccontroller;

/**
 * Runs 200 ms after the RemoteController was registered: keys go through it from now on, and the player's track is read.
 */
class RefreshPlayerTask implements Runnable {
    final MusicControllerView view;

    RefreshPlayerTask(MusicControllerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.useRemoteController = true;
        view.refreshNowPlaying();
    }
}
