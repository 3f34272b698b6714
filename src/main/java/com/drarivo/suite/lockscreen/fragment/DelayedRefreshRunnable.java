/*
 * Task that turns the flashlight off through Flashlight.turnOff when run; it keeps the panel it
 * was built with.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.garvinex.suite.utils.toggles.Flashlight;

class DelayedRefreshRunnable implements Runnable {
    final ControlPanelFragment2 panel;

    DelayedRefreshRunnable(ControlPanelFragment2 fragment) {
        this.panel = fragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        Flashlight.turnOff();
    }
}
