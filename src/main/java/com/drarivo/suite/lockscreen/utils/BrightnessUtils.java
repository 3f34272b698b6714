package com.drarivo.suite.lockscreen.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * The system screen brightness, 0..255 (Settings.System.SCREEN_BRIGHTNESS).
 */
public class BrightnessUtils {

    /**
     * 255 when the setting cannot be read.
     */
    public static int getBrightness(Context context) {
        return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    /**
     * Needs WRITE_SETTINGS.
     */
    public static void setBrightness(Context context, int brightness) {
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
    }
}
