/*
 * Hides the unlock arrow while music plays and autoRefreshEnabled is set, and shows it in every
 * other case, including each time playback stops.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.View;

import com.drarivo.suite.lockscreen.view.musiccontroller.MusicStateListener;

class MusicVisibilityListener implements MusicStateListener {
    final LockScreenPage owner;

    MusicVisibilityListener(LockScreenPage owner) {
        this.owner = owner;
    }

    @Override
    public void onPlayStateChanged(boolean isPlaying) {
        owner.unlockArrow.setVisibility(isPlaying && owner.autoRefreshEnabled ? View.GONE : View.VISIBLE);
    }
}
