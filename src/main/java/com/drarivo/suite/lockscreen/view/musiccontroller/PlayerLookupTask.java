package com.drarivo.suite.lockscreen.view.musiccontroller;

/**
 * Runs on the view's executor when no update listener is bound: reads the player's track.
 */
class PlayerLookupTask implements Runnable {
    final MusicControllerView view;

    PlayerLookupTask(MusicControllerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.refreshNowPlaying();
    }
}
