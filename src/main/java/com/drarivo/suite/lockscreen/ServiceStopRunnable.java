/*
 * Task that switches the flashlight off when it runs; run does not read its LockScreenManager
 * field.
 */
package com.drarivo.suite.lockscreen;

import com.garvinex.suite.utils.toggles.Flashlight;

class ServiceStopRunnable implements Runnable {
    final LockScreenManager owner;

    ServiceStopRunnable(LockScreenManager manager) {
        owner = manager;
    }

    public void run() {
        Flashlight.turnOff();
    }
}
