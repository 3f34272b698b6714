package com.drarivo.suite.lockscreen.view.musiccontroller;

/**
 * Hides the track name 3 s after it was shown; the next name shows it again.
 */
class HideInfoTask implements Runnable {
    final MusicControllerView view;

    HideInfoTask(MusicControllerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.musicNameView.setVisibility(android.view.View.GONE);
    }
}
