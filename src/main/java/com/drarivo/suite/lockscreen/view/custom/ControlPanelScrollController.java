package com.drarivo.suite.lockscreen.view.custom;

/**
 * Lets a child view move the panel and read or set its state.
 */
public interface ControlPanelScrollController {
    void scrollPanel(int fromY, int toY, int duration);

    void setScrollState(PanelState state);

    PanelState getScrollState();

    /** The first stop (switch rows' height), the fast-launch range and its number of rows. */
    void updateThresholds(int openThreshold, int slideRange, int rowCount);

    /** Sizes once the fast-launch box is laid out; slideOffset is the part of it shown when open. */
    void onPanelMeasured(int openThreshold, int slideRange, int slideOffset);
}
