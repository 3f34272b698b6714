package com.drarivo.suite.lockscreen.view.custom;

/**
 * Called when the flashlight could not be switched.
 */
public interface ControlPanelActionListener {
    public void onSwitchFailed();
}
