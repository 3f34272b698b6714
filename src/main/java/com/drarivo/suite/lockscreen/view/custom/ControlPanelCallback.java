package com.drarivo.suite.lockscreen.view.custom;

import android.content.Intent;

/**
 * Host hooks for drag progress, closing, launching intents, and the flashlight.
 */
public interface ControlPanelCallback {

    void onDrag(float dragPercentage);

    void onClose();

    void onLaunchIntent(Intent intent);

    void turnOnFlashlight(ControlPanelActionListener listener);

    void turnOffFlashlight(ControlPanelActionListener listener);
}
