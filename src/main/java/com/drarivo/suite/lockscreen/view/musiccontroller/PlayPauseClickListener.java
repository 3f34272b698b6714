/*
 * Click handler that passes KEYCODE_MEDIA_PLAY_PAUSE to the music view's sendMediaKeyCode.
 */
package com.drarivo.suite.lockscreen.view.musiccontroller;

import android.view.KeyEvent;
import android.view.View;

/**
 * Sends the player the play/pause key.
 */
class PlayPauseClickListener implements View.OnClickListener {
    /**
     * The view whose sendMediaKeyCode carries each click.
     */
    final MusicControllerView view;

    PlayPauseClickListener(MusicControllerView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.sendMediaKeyCode(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
    }
}
