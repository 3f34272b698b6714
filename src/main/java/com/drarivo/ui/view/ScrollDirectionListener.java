package com.drarivo.ui.view;

/**
 * Called by ZMScrollView when the scroll direction turns.
 */
public interface ScrollDirectionListener {
    void onScrollDirection(ScrollDirection direction);
}
