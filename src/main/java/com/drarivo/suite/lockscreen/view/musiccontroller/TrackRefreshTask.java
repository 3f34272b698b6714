package com.drarivo.suite.lockscreen.view.musiccontroller;

/**
 * Shows the track last posted by the current player, or else the last one posted.
 */
class TrackRefreshTask implements Runnable {
    final MusicControllerView view;

    TrackRefreshTask(MusicControllerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        MusicInfo info = view.trackInfoMap.get(view.currentPackage);
        if (info == null) {
            for (MusicInfo posted : view.trackInfoMap.values()) {
                info = posted;
            }
        }
        if (info != null) {
            new DelayedTrackTask(view, info.getTrack(), info.getArtist()).run();
        }
    }
}
