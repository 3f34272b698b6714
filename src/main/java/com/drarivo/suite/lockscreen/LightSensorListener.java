package com.drarivo.suite.lockscreen;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Registered on the accelerometer while locked: the sideways tilt moves the wallpaper, -1 (tilted
 * fully left) to 1 (fully right).
 */
class LightSensorListener implements SensorEventListener {
    final LockScreenManager screen;

    LightSensorListener(LockScreenManager manager) {
        screen = manager;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        synchronized (screen.sensorLock) {
            float offset = event.values[0] / SensorManager.GRAVITY_EARTH;
            offset = Math.max(-1f, Math.min(1f, offset));
            if (screen.lockController != null) {
                screen.lockController.setWallpaperOffset(offset);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
