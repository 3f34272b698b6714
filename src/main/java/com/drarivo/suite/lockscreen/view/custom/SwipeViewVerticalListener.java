package com.drarivo.suite.lockscreen.view.custom;

/**
 * Vertical finger movement over a SwipeView.
 */
public interface SwipeViewVerticalListener {

    /** While moving: whether a vertical drag is on, its distance up in pixels. */
    void onVerticalDrag(boolean dragging, int distance, boolean movedEnough);

    /** On release of a vertical drag: whether it was on, its direction and distance. */
    void onVerticalRelease(boolean dragging, boolean swipeLeft, float distance, boolean movedEnough);
}
