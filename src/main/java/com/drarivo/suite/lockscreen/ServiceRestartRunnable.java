/*
 * Task that turns the flashlight off when it runs; run does not read the stored manager.
 */
package com.drarivo.suite.lockscreen;

import com.garvinex.suite.utils.toggles.Flashlight;

class ServiceRestartRunnable implements Runnable {
    final LockScreenManager owner;

    ServiceRestartRunnable(LockScreenManager manager) {
        owner = manager;
    }

    public void run() {
        Flashlight.turnOff();
    }
}
