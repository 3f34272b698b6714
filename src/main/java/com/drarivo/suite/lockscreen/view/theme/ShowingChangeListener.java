/*
 * Shows the owner's music note when the controller reports true and makes it GONE otherwise, so
 * the hidden note takes no layout space.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.view.View;

import com.drarivo.suite.lockscreen.view.musiccontroller.MusicStateListener;

class ShowingChangeListener implements MusicStateListener {
    final MusicDateThemeView owner;

    ShowingChangeListener(MusicDateThemeView owner) {
        this.owner = owner;
    }

    @Override
    public void onPlayStateChanged(boolean show) {
        owner.musicNoteView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
