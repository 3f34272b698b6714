package com.drarivo.suite.lockscreen.view.musiccontroller;

/**
 * Told by MusicControllerView whether music is playing.
 */
public interface MusicStateListener {
    void onPlayStateChanged(boolean isPlaying);
}
