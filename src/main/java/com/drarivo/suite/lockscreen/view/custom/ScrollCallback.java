package com.drarivo.suite.lockscreen.view.custom;

/**
 * Scrolling of an AccelerometerImageView's content, in pixels.
 */
public interface ScrollCallback {

    void onScrollStart();

    void onScroll(int x, int y);

    /** fraction: the position between the left (-1) and right (1) ends. */
    void onScrollProgress(int x, int y, float fraction);
}
