/*
 * Turns proximity sensor readings into the manager's proximityNear flag and, while near, schedules
 * the lock view detach. Every reading first cancels any pending detach, so the 5 s timer fires
 * only if no later reading arrives.
 */
package com.drarivo.suite.lockscreen;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.drarivo.suite.lockscreen.utils.DeviceAdminUtils;
import com.drarivo.suite.lockscreen.utils.SettingsStore;

class LockSensorListener implements SensorEventListener {
    final LockScreenManager screen;

    LockSensorListener(LockScreenManager manager) {
        screen = manager;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        synchronized (screen.sensorLock) {
            float light = event.values[0];

            screen.getHandler().removeCallbacks(screen.detachTask);

            // lastLightValue holds the highest reading so far, and a small positive value below it
            // counts as near. With a maximum of 5, a reading of 3 gives near, while 5 gives far.
            if (light == 0f) {
                screen.proximityNear = true;
            } else if (light > 5f) {
                screen.proximityNear = false;
            } else if (screen.lastLightValue == -1f || light < 0f) {
                screen.proximityNear = false;

            } else if (light < screen.lastLightValue) {
                screen.proximityNear = true;
            } else {
                screen.proximityNear = false;
            }

            screen.lastLightValue = Math.max(light, screen.lastLightValue);

            boolean nearNow = screen.proximityNear;

            // The detach is scheduled only when proximity lock is enabled in settings and device
            // admin is active.
            if (nearNow) {
                if (SettingsStore.isProximityEnabled()) {
                    if (DeviceAdminUtils.isAdminActive(screen.context)) {
                        screen.getHandler()
                                .postDelayed(screen.detachTask, 5000);
                    }
                }
            }
        }

    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
