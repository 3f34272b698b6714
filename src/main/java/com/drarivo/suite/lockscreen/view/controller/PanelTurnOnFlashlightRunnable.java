/*
 * Background task that switches the flashlight on using the page's surface view, and calls
 * onSwitchFailed on the control panel listener when Flashlight.turnOn returns false.
 */
package com.drarivo.suite.lockscreen.view.controller;

import com.garvinex.suite.utils.toggles.Flashlight;
import com.drarivo.suite.lockscreen.view.custom.ControlPanelActionListener;

class PanelTurnOnFlashlightRunnable implements Runnable {

    final SwipeUnlockListener owner;
    final ControlPanelActionListener listener;

    PanelTurnOnFlashlightRunnable(SwipeUnlockListener owner, ControlPanelActionListener listener) {

        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {

        // AddViewRunnable is posted to attach this surface view just before this task is queued,
        // but the two run on different threads.
        if (Flashlight.turnOn(owner.owner.surfaceView) == false) {

            if (listener != null) {

                listener.onSwitchFailed();
            }
        }
    }
}
