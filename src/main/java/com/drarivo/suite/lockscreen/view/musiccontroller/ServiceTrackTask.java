package com.drarivo.suite.lockscreen.view.musiccontroller;

/**
 * Shows the track read from a player's notification by the accessibility service.
 */
class ServiceTrackTask implements Runnable {
    final MusicControllerView view;
    final MusicInfo info;

    ServiceTrackTask(MusicControllerView view, MusicInfo info) {
        this.view = view;
        this.info = info;
    }

    @Override
    public void run() {
        view.onTrackInfoChanged(info.getTrack(), info.getArtist());
    }
}
