package com.garvinex.suite.utils.toggles;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewConfiguration;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Device and vendor-ROM checks. MIUI, Flyme (Meizu) and EMUI are told apart by their system
 * properties and the maker's name.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * Total RAM in bytes from /proc/meminfo, or 0 when it can't be read.
     */
    public static long getTotalMemory() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/meminfo"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    return Long.parseLong(line.replaceAll("\\D+", "")) * 1024L;
                }
            }
        } catch (IOException | NumberFormatException e) {
            // unreadable: reported as 0
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }
        return 0;
    }

    public static boolean isMiui(Context context) {
        return miui();
    }

    /**
     * MIUI V6 or later, whose permission screens differ from older MIUI.
     */
    public static boolean isMiuiV6(Context context) {
        return isMiui(context) && miuiVersion() >= 6;
    }

    public static boolean isMeizu() {
        return "meizu".equalsIgnoreCase(Build.MANUFACTURER) || Build.DISPLAY.toLowerCase().contains("flyme");
    }

    /**
     * A vendor ROM (MIUI, Flyme or EMUI) rather than plain Android.
     */
    public static boolean isCustomRom() {
        return isWifiControlRestricted() || isRadioControlRestricted() || isSystemControlRestricted();
    }

    /**
     * MIUI asks the user before an app turns Wi-Fi on.
     */
    public static boolean isWifiControlRestricted() {
        return miui();
    }

    /**
     * Flyme asks the user before an app turns a radio on.
     */
    public static boolean isRadioControlRestricted() {
        return isMeizu();
    }

    /**
     * EMUI guards system switches with its own permission manager.
     */
    public static boolean isSystemControlRestricted() {
        return !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui"));
    }

    /**
     * Vendor ROMs reset a window's brightness override, so the system brightness is set too.
     */
    public static boolean keepsManualBrightness() {
        return isCustomRom();
    }

    /**
     * Devices whose lock-screen setting is Settings$LockSettingsActivity (MIUI) rather than
     * ChooseLockGeneric.
     */
    public static boolean isLockSettingsActivityDevice() {
        return miui();
    }

    /**
     * Without a vibrator the ringer only switches between sound and silence.
     */
    public static boolean isSilentOnlyDevice(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        return vibrator == null || !vibrator.hasVibrator();
    }

    /**
     * From Android 5.0 plain Android no longer lets an app set silent mode; vendor ROMs still
     * cycle silent, vibrate and sound.
     */
    public static boolean canCycleRingerMode() {
        return isCustomRom();
    }

    /**
     * MIUI 8 and later offer a second space (a virtual room) to switch to; plain Android has none.
     */
    public static boolean isVirtualRoomSupported() {
        return miui() && miuiVersion() >= 8;
    }

    /**
     * The device shows a navigation bar, which immersive mode can hide.
     */
    public static boolean supportsImmersiveMode(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id != 0) {
            return res.getBoolean(id);
        }
        return !ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    /**
     * The app may draw over other apps.
     */
    public static boolean hasPermission(Context context) {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }

    /**
     * Short screens (under 640 dp high) give the whole height to the content.
     */
    public static boolean isFullScreenPreferred(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels / dm.density < 640;
    }

    /**
     * Flyme keeps its status bar on the lock screen; elsewhere the lock screen is full screen.
     */
    public static boolean isStatusBarEnabled(Context context) {
        return isMeizu();
    }

    /**
     * MIUI blocks reading the SMS store without its own prompt, so the SMS observer stays off
     * there.
     */
    public static boolean isSmsObserverDisabled() {
        return miui();
    }

    private static boolean miui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    private static int miuiVersion() {
        String name = getSystemProperty("ro.miui.ui.version.name").replaceAll("\\D+", "");
        try {
            return name.isEmpty() ? 0 : Integer.parseInt(name);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String getSystemProperty(String key) {
        try {
            Object value = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class).invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
