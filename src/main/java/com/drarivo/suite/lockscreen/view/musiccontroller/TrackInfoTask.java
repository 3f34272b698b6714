package com.drarivo.suite.lockscreen.view.musiccontroller;

/**
 * Shows the track read from the current player's notification (notification listener).
 */
class TrackInfoTask implements Runnable {
    final MusicControllerView view;
    final MusicInfo info;

    TrackInfoTask(MusicControllerView view, MusicInfo info) {
        this.view = view;
        this.info = info;
    }

    @Override
    public void run() {
        view.onTrackInfoChanged(info.getTrack(), info.getArtist());
    }
}
