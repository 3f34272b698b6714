/*
 * Dims the lock window once the idle delay passes and asks the manager to drop the accelerometer
 * listener; scheduleAutoOff cancels this task and restores both the brightness and the listener.
 */
package com.drarivo.suite.lockscreen;

import com.garvinex.suite.utils.toggles.DeviceUtils;
import com.garvinex.suite.utils.log.Logger;

class AutoScreenOffTask implements Runnable {
    final LockScreenManager screen;

    AutoScreenOffTask(LockScreenManager manager) {
        screen = manager;
    }

    @Override
    public void run() {
        Logger.debug("auto screen off");

        if (screen.autoOffEnabled) {
            float factor = 0.1f;
            if (DeviceUtils.keepsManualBrightness()) {
                factor = 0.2f;
            }
            // Brightness is only lowered here: with savedBrightness at 0.05 and factor 0.1, the
            // window keeps its level.
            if (screen.savedBrightness > factor) {
                screen.setScreenBrightness(factor);
            }

            screen.lightSensorWasOn = screen.lightSensorRegistered;
            screen.proximitySensorWasOn = screen.proximitySensorRegistered;
            screen.setLightSensorEnabled(false);

        }

    }
}
