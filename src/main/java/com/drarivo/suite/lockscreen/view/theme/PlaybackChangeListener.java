/*
 * Relays playback changes to the owner: the music note blinks while playing, and its animation is
 * cancelled and cleared when playback stops.
 */
package com.drarivo.suite.lockscreen.view.theme;

import com.drarivo.suite.lockscreen.view.musiccontroller.PlayStateListener;

class PlaybackChangeListener implements PlayStateListener {
    final MusicDateThemeView owner;

    PlaybackChangeListener(MusicDateThemeView owner) {
        this.owner = owner;
    }

    @Override
    public void onPlaybackChanged(boolean playing) {
        if (playing) {
            owner.startBlink(owner.musicNoteView);
        } else {
            owner.stopBlink(owner.musicNoteView);
        }
    }
}
