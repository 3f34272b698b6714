/*
 * Reads and writes screen brightness and the automatic brightness mode in the system settings
 * table through the given context's content resolver. Writes go straight to Settings.System. Reads
 * fall back to manual mode or 0 when the value can't be read.
 */
package com.garvinex.suite.utils.toggles;

import android.content.Context;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;

/**
 * 屏幕亮度工具类
 */
public class Brightness {

    private Context context;
    private PowerManager powerManager;

    public Brightness(Context context) {
        this.context = context;
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }

    /**
     * 设置屏幕亮度，需要权限<br/>
     * <uses-permission android:name="android.permission.WRITE_SETTINGS"/>
     *
     * @param brightness 0-255
     */
    public void setBrightness(int brightness) {
        Uri brightnessUri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        // The value is stored as passed, with no range check in this method.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightness);
        // Notifying the setting's URI lets observers registered on it learn of the change.
        context.getContentResolver().notifyChange(brightnessUri, null);
    }

    /**
     * 启用屏幕自动亮度，需要android.permission.WRITE_SETTINGS权限
     *
     * @return 是否成功
     */
    public boolean enableAutoBrightness() {
        // Returns the result of putInt, so false means the write was not stored.
        return Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }

    /**
     * 禁用屏幕自动亮度，需要android.permission.WRITE_SETTINGS权限
     *
     * @return 是否成功
     */
    public boolean disableAutoBrightness() {
        return Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    /**
     * 返回屏幕自动亮度模式
     *
     * @return SCREEN_BRIGHTNESS_MODE_AUTOMATIC：自动亮度模式 SCREEN_BRIGHTNESS_MODE_MANUAL：手动亮度模式
     */
    public int getBrightnessMode() {
        int brightnessMode;
        try {
            // This getInt overload has no default and throws SettingNotFoundException when the
            // setting is absent; the catch turns that into manual mode.
            brightnessMode = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Exception e) {
            e.printStackTrace();
            brightnessMode = Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL;
        }
        return brightnessMode;
    }

    /**
     * 获取当前屏幕亮度
     *
     * @return 亮度，失败return 0
     */
    public int getBrightness() {
        try {
            // The default of 0 covers a missing setting, and the catch returns the same 0 for
            // other failures.
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return 0;
    }

}
