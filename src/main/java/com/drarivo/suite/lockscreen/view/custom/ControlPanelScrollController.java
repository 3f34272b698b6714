package com.drarivo.suite.lockscreen.view.custom;

/**
 * Lets a child view move the panel and read or set its state.
 */
public interface ControlPanelScrollController {
    void scrollPanel(int fromY, int toY, int duration);

    void setScrollState(PanelState state);

    PanelState getScrollState();
}
