package com.drarivo.suite.lockscreen.view.custom;

/**
 * Horizontal swipe events of a SwipeView.
 */
public interface SwipeCallback {

    /** Scroll offset as a fraction of the page width; negative toward the left page. */
    void onProgress(float offset);

    void onDragStarted();

    /** A settle toward page starts, lasting duration ms. */
    void onScrollStarted(int page, int duration);

    void onPageSelected(int page);

    /** Back on the center page. */
    void onClosed();

    /** A side page is shown. */
    void onOpened();
}
