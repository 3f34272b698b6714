package com.drarivo.suite.lockscreen.view.musiccontroller;

/**
 * Shows the settled play state on the button and tells the state listeners.
 */
class PlayStateTask implements Runnable {
    final MusicControllerView view;

    PlayStateTask(MusicControllerView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.updatePlayButton();
        view.notifyPlayStateListeners(view.isPlaying);
    }
}
