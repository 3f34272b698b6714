package com.drarivo.suite.lockscreen.view.musiccontroller;

import android.text.TextUtils;

/**
 * Shows "name - artist" (or the name alone) when media control is off, and hides it 3 s later.
 */
class DelayedTrackTask implements Runnable {
    final MusicControllerView view;
    final String name;
    final String artist;

    DelayedTrackTask(MusicControllerView view, String name, String artist) {
        this.view = view;
        this.name = name;
        this.artist = artist;
    }

    @Override
    public void run() {
        view.musicNameView.setText(TextUtils.isEmpty(artist) ? name : name + " - " + artist);
        view.handler.removeCallbacks(view.hideInfoRunnable);
        view.handler.postDelayed(view.hideInfoRunnable, 3000);
    }
}
