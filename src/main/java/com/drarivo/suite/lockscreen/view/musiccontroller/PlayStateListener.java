package com.drarivo.suite.lockscreen.view.musiccontroller;

/**
 * Told by MusicControllerView when its play button turns to playing or to paused.
 */
public interface PlayStateListener {
    void onPlaybackChanged(boolean playing);
}
