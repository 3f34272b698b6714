/*
 * Callback with the panel's current view index and whether scrolling is interactive.
 */
package com.drarivo.suite.lockscreen.view.custom;

public interface OnScrollStateListener {
    public void onPanelScrolled(int currentViewIndex, boolean interactive);
}
