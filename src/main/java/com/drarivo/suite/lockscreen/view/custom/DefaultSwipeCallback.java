package com.drarivo.suite.lockscreen.view.custom;

/**
 * The secondary listener a SwipeView starts with: it takes every event and does nothing, so the
 * view needs no null checks for it.
 */
class DefaultSwipeCallback implements SwipeCallback {
    final SwipeView view;

    DefaultSwipeCallback(SwipeView view) {
        this.view = view;
    }

    @Override
    public void onProgress(float offset) {
    }

    @Override
    public void onDragStarted() {
    }

    @Override
    public void onScrollStarted(int page, int duration) {
    }

    @Override
    public void onPageSelected(int page) {
    }

    @Override
    public void onClosed() {
    }

    @Override
    public void onOpened() {
    }
}
