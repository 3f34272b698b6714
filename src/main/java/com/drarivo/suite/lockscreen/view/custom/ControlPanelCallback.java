package com.drarivo.suite.lockscreen.view.custom;

import android.content.Intent;

/**
 * Host hooks for drag progress, closing, launching intents, and close listeners.
 */
public interface ControlPanelCallback {

    void onDrag(float dragPercentage);

    void onClose();

    void onLaunchIntent(Intent intent);

    void addCloseListener(ControlPanelActionListener listener);

    void removeCloseListener(ControlPanelActionListener listener);
}
