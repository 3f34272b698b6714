package com.drarivo.suite.lockscreen.view.custom;

/**
 * Called once the panel action has finished.
 */
public interface ControlPanelActionListener {
    public void onComplete();
}
