/*
 * Keeps the lock screen's settings in a PrefsStore, through static getters and setters that each
 * look up the store with the application context saved by init, so init must run before any of
 * them. Most accessors are a plain key read or write with a default. A few derive values instead.
 * resolveLockOnOff and resolveAccelerometerStatus compute a first value and write it back.
 * isLockedTemporaryAndReset reads a flag and clears it. The selected wallpaper is kept as Gson
 * JSON. Wallpaper dates are compared as yyyy-MM-dd strings, which sort in calendar order.
 */
package com.drarivo.suite.lockscreen.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.google.gson.Gson;
import com.drarivo.suite.lockscreen.model.Wallpaper;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.garvinex.suite.utils.app.AppInfo;
import com.garvinex.suite.utils.prefs.PrefsStore;
import com.garvinex.suite.utils.toggles.DeviceUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class LockScreenPrefs {

    /**
     * Null until init runs, which isInitialized reports. getDateLanguage, getNotifyAppList and
     * isUse24HourFormat also call methods on it directly, so before init they throw
     * NullPointerException.
     */
    private static Context appContext;
    /**
     * The referrer key is kept in a field so getReferrer and setReferrer always use the same
     * string.
     */
    private static String referrerKey = "ga_referrer";
    private static String themeIdFromOtherAppKey = "theme_id_from_other_app";
    /**
     * The three values written match the getters' defaults: type 0, an empty password and an empty
     * avatar. After a reset, reads look the same as if nothing had ever been set.
     */
    public static void resetLockSettings() {
        PrefsStore.getInstance(appContext).putInt("lock_security_type", 0);
        PrefsStore.getInstance(appContext).putString("lock_pattern_password", "");
        PrefsStore.getInstance(appContext).putString("lock_avatar_base_64", "");
    }

    public static String getLockAvatarBase64() {
        return PrefsStore.getInstance(appContext).getString("lock_avatar_base_64", "");
    }

    public static String getLastCheckUpgradeDate() {
        return PrefsStore.getInstance(appContext).getString("lasted_check_upgrade_date", "");
    }

    /**
     * Feedback counts as on until the user stores false.
     */
    public static boolean isTactileFeedbackEnabled() {      
        return PrefsStore.getInstance(appContext).getBoolean("tactile_feedback_enabled", true);
    }

    public static int getDelayLockTime() {
        return PrefsStore.getInstance(appContext).getInt("delay_lock_time", 0);
    }

    public static String getLockColorTheme() {
        return PrefsStore.getInstance(appContext).getString("lock_color_theme", "");
    }

    /**
     * The contains check is what lets a stored empty string come back as empty rather than as the
     * built-in list. A user who cleared every app gets "", and only a device that never saved the
     * key gets the comma-separated default.
     */
    public static String getSmartStartApps() {
        PrefsStore prefs = PrefsStore.getInstance(appContext);
        if (prefs.contains("smart_start_apps")) {
            return prefs.getString("smart_start_apps", "");
        } else {
            return "camera,dial,com.facebook.katana,com.whatsapp";
        }
    }

    public static boolean isReboot() {
        return PrefsStore.getInstance(appContext).getBoolean("is_reboot", false);
    }

    public static boolean hasLockedByReboot() {
        return PrefsStore.getInstance(appContext).getBoolean("has_locked_by_reboot", false);
    }

    public static boolean isLockPatternVisible() {
        return PrefsStore.getInstance(appContext).getBoolean("lock_pattern_visibile", true);
    }

    /**
     * The fallback is read from resources on each call, so it follows the app's current locale
     * until a language is stored.
     */
    public static String getDateLanguage() {
        return PrefsStore.getInstance(appContext).getString(
                "date_language",
                appContext.getResources().getString(R.string.use_system_setting));
    }

    public static String getDateLanguageLocal() {
        return PrefsStore.getInstance(appContext).getString("date_language_local", "");
    }

    /**
     * Theme 1 is returned until a theme has been chosen.
     */
    public static int getSelectedLockScreenTheme() {
        return PrefsStore.getInstance(appContext).getInt("selected_lock_screen_theme", 1);
    }

    /**
     * One-shot flag: the first call after setLockedTemporary(true) returns true and writes false,
     * so a second call returns false. The read and the write are separate store calls.
     */
    public static boolean isLockedTemporaryAndReset() {
        boolean locked =  PrefsStore.getInstance(appContext).getBoolean("locked_temporary", false);
        if (locked) {
            setLockedTemporary(false);
        }
        return locked;
    }

    public static boolean isLockSoundOn() {
        return PrefsStore.getInstance(appContext).getBoolean("is_lock_sound_on", true);
    }

    /**
     * -1 means no weather theme has been chosen in advance.
     */
    public static int getPreSelectWeatherThemeId() {
        return PrefsStore.getInstance(appContext).getInt("pre_select_weather_theme_id", -1);
    }

    public static String getReferrer() {
    	return PrefsStore.getInstance(appContext).getString(referrerKey, "");
    }
    
    /**
     * -1 means no theme id has been handed over from another app.
     */
    public static int getThemeIdFromOtherApp() {
    	return PrefsStore.getInstance(appContext).getInt(themeIdFromOtherAppKey, -1);
    }

    public static void setLockSecurityType(int type) {
        PrefsStore.getInstance(appContext).putInt("lock_security_type", type);
    }

    /**
     * Only the application context is kept, so the static field does not hold on to an Activity or
     * Service passed in.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Wallpaper is stored as JSON under selected_wallpaper, and getSelectedWallpaperInfo turns it
     * back into an object. Any field Gson can't serialize is lost on the way.
     */
    public static void setWallpaperInfo(Wallpaper data) {
        Gson gson = new Gson();
        String json = gson.toJson(data);
        LockScreenPrefs.setSelectedWallpaper(json);
    }

    public static void setNotifyApps(String apps) {
        PrefsStore.getInstance(appContext).putString("notify_apps", apps);
    }

    public static void setLockOnOffStatus(boolean on) {
        PrefsStore.getInstance(appContext).putBoolean("lock_on_off_status", on);
    }

    public static boolean isInitialized() {
        return appContext != null;
    }

    public static void setDelayLockTime(int time) {
        PrefsStore.getInstance(appContext).putInt("delay_lock_time", time);
    }

    public static void setAutoChangeWallpaperOnOffStatus(boolean openAutoChange) {
        PrefsStore.getInstance(appContext).putBoolean("auto_change_wallpaper_on_off_status", openAutoChange);
    }

    /**
     * A missing key is treated differently from a stored false. If the key was never written and
     * the guide has been shown, lock is switched on and saved, so later calls read true straight
     * from the store. If false was stored on purpose, hasLockOnOffStatus is true and the result
     * stays false. If the key is missing and the guide hasn't been shown, false is returned and
     * nothing is written.
     */
    public static boolean resolveLockOnOff() {
        boolean on = PrefsStore.getInstance(appContext).getBoolean("lock_on_off_status", false);
        if (!on) {
            if (!hasLockOnOffStatus()) {
                if (isGuideAlreadyDisplay()) {
                    setLockOnOffStatus(true);
                    on = true;
                }
            }
        }

        return on;
    }

    /**
     * The master switch is checked first, so when it is off even this app's own package returns
     * false. When it is on, the own package is always allowed. Other packages must exactly match
     * an entry in getNotifyAppList.
     */
    public static boolean isNotifyApp(String pkgName) {

        if (!isNotifyAppMsgOnOffStatus()) {
            return false;
        }

        if (AppInfo.getPackageName(appContext).equals(pkgName)) {
            return true;
        }

        return getNotifyAppList().contains(
                pkgName);
    }

    public static void setSelectedLockScreenTheme(int theme) {
        PrefsStore.getInstance(appContext).putInt("selected_lock_screen_theme", theme);
    }

    public static void setSelectedWallpaper(String wallpaper) {
        PrefsStore.getInstance(appContext).putString("selected_wallpaper", wallpaper);
    }

    public static void setAutoChangeWallpaperOnlyOnWifi(boolean openOnlyOnWifi) {
        PrefsStore.getInstance(appContext).putBoolean("auto_change_wallpaper_only_on_wifi", openOnlyOnWifi);
    }

    /**
     * Uses contains, so it tells a never-written key apart from a stored false.
     */
    public static boolean hasLockOnOffStatus() {
        return PrefsStore.getInstance(appContext).contains("lock_on_off_status");
    }
    /**
     * Returns a constant, with no stored value behind it.
     */
    public static boolean isUnsupported() {
        return false;
    }
    /**
     * getNotifyApps returns the sentinel "_" when the key was never written. In that case the
     * default_apps resource array is used. An empty string means the user cleared the list and
     * gives an empty list. Anything else is split on ';', for example "a;b" gives [a, b]. Unlike
     * smart start apps, the separator here is ';' and not ','.
     */
    public static List<String> getNotifyAppList() {

        List<String> list = new ArrayList<String>();

        // 没有设置过
        String apps = getNotifyApps();
        if (TextUtils.equals("_", apps)) {
            String[] defautls = appContext.getResources().getStringArray(
                    R.array.default_apps);

            for (int i = 0; i < defautls.length; i++) {
                list.add(defautls[i]);
            }
        } else {
            if (!TextUtils.isEmpty(apps)) {
                // String.split drops trailing empty strings, so "a;b;" gives [a, b]. An inner
                // empty entry such as "a;;b" still adds "".
                String[] appNames = apps.split(";");
                for (int i = 0; i < appNames.length; i++) {
                    list.add(appNames[i]);
                }
            }
        }

        return list;
    }

    public static void setPreSelectWeatherThemeId(int themeId) {
        PrefsStore.getInstance(appContext).putInt("pre_select_weather_theme_id", themeId);
    }

    public static void setLastedWallpaperDate(String date) {
        PrefsStore.getInstance(appContext).putString("lasted_wallpaper_date", date);
    }

    public static void setNotifyAppMsgOnOffStatus(boolean on) {
        PrefsStore.getInstance(appContext).putBoolean("notify_app_msg_on_off_status", on);
    }

    /**
     * The "_" default is the never-set marker that getNotifyAppList checks for.
     */
    public static String getNotifyApps() {
        return PrefsStore.getInstance(appContext).getString("notify_apps", "_");
    }
    
    public static void setThemeIdFromOtherApp(int themeId) {
    	PrefsStore.getInstance(appContext).putInt(themeIdFromOtherAppKey, themeId);
    }

    public static void setManualSetWallpaperDate(String date) {
        PrefsStore.getInstance(appContext).putString("manual_set_wallpaper_date", date);
    }

    public static void setSmsMsgShowContent(boolean show) {
        PrefsStore.getInstance(appContext).putBoolean("sms_msg_show_content", show);
    }

    /**
     * Returns null both when nothing is stored and when Gson can't parse the JSON. The exception
     * is only printed, so callers must handle null.
     */
    public static Wallpaper getSelectedWallpaperInfo() {
        Wallpaper wallpaper = null;
        String data = getSelectedWallpaper();
        if (!TextUtils.isEmpty(data)) {
            try {
                Gson gson = new Gson();
                wallpaper = gson.fromJson(data, Wallpaper.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return wallpaper;
    }
    public static void setUpgradeInfo(String upgradeInfo) {
        PrefsStore.getInstance(appContext).putString("upgrade_info", upgradeInfo);
    }

    public static void setUse24HourFormat(boolean use24Hour) {
        PrefsStore.getInstance(appContext).putBoolean("is_use_24_hour", use24Hour);
    }

    public static String getSelectedWallpaper() {
        return PrefsStore.getInstance(appContext).getString("selected_wallpaper", "");
    }

    public static void setLockPatternPassword(String pwd) {
        PrefsStore.getInstance(appContext).putString("lock_pattern_password", pwd);
    }

    public static void setInImmersiveModeStatus(boolean isOn) {
        PrefsStore.getInstance(appContext).putBoolean("in_immersive_mode_status", isOn);
    }

    public static String getLastedWallpaperDate() {
        return PrefsStore.getInstance(appContext).getString("lasted_wallpaper_date", "");
    }

    public static void setLockAvatarBase64(String base64) {
        PrefsStore.getInstance(appContext).putString("lock_avatar_base_64", base64);
    }

    public static void setAccelerometerStatus(boolean isOn) {
        PrefsStore.getInstance(appContext).putBoolean("accelerometer_status", isOn);
    }

    public static void setLastedCheckUpgradeDate(String date) {
        PrefsStore.getInstance(appContext).putString("lasted_check_upgrade_date", date);
    }

    public static void setProximityStatus(boolean isOn) {
        PrefsStore.getInstance(appContext).putBoolean("proximity_status", isOn);
    }

    /**
     * The stored date is expected in the same yyyy-MM-dd form that today is formatted in here.
     * With fixed-width, zero-padded fields, string order equals date order.
     */
    @SuppressLint("SimpleDateFormat")
    public static boolean isLastedWallpaperOutdated() {

        String lasted = getLastedWallpaperDate();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String today = sdf.format(Calendar.getInstance().getTime());

        // True only when today sorts strictly after the stored date. The same day gives false. An
        // empty stored date sorts before any formatted date, so a wallpaper date that was never
        // set counts as outdated.
        return today.compareTo(lasted) > 0;

    }

    public static void setLockColorTheme(String theme) {
        PrefsStore.getInstance(appContext).putString("lock_color_theme", theme);
    }

    public static void setAntiMistakeTouchModeStatus(boolean isOn) {
        PrefsStore.getInstance(appContext).putBoolean("anti_mistake_touch_mode_status", isOn);
    }

    public static boolean isAutoChangeWallpaperOnOffStatus() {
        return PrefsStore.getInstance(appContext).getBoolean("auto_change_wallpaper_on_off_status", true);
    }

    public static void setSmartStartApps(String pkgNames) {
        PrefsStore.getInstance(appContext).putString("smart_start_apps", pkgNames);
    }

    public static void setWakeUpScreenWhenReceiveMsg(boolean wake) {
        PrefsStore.getInstance(appContext).putBoolean("wake_up_screen_when_receive_msg", wake);
    }

    public static boolean isAutoChangeWallpaperOnlyOnWifi() {
        return PrefsStore.getInstance(appContext).getBoolean("auto_change_wallpaper_only_on_wifi", true);
    }

    public static void setDateLanguage(String language) {
        PrefsStore.getInstance(appContext).putString("date_language", language);
    }

    public static void setGuideAlreadyDisplay(boolean already) {
        PrefsStore.getInstance(appContext).putBoolean("guide_already_display", already);
    }

    public static boolean isNotifyAppMsgOnOffStatus() {
        return PrefsStore.getInstance(appContext).getBoolean("notify_app_msg_on_off_status", true);
    }

    public static void setDateLanguageLocal(String language) {
        PrefsStore.getInstance(appContext).putString("date_language_local", language);
    }

    public static void setTactileFeedbackEnabled(boolean isOn) {
        PrefsStore.getInstance(appContext).putBoolean("tactile_feedback_enabled", isOn);
    }

    public static boolean isSmsMsgShowContent() {
        return PrefsStore.getInstance(appContext).getBoolean("sms_msg_show_content", true);
    }

    public static void setReferrer(String utm) {
    	PrefsStore.getInstance(appContext).putString(referrerKey, utm);
    }

    public static void setShowSmartStartButtonOnScreen(boolean show) {
        PrefsStore.getInstance(appContext).putBoolean("show_smart_start_button_on_screen", show);
    }

    public static boolean isShowSmartStartButtonOnScreen() {
        return PrefsStore.getInstance(appContext).getBoolean("show_smart_start_button_on_screen", false);
    }

    /**
     * Until the user picks a format, the device's own 24-hour setting is the default.
     */
    public static boolean isUse24HourFormat() {
        return PrefsStore.getInstance(appContext).getBoolean("is_use_24_hour", DateFormat.is24HourFormat(appContext));
    }

    public static void setReboot(boolean isReboot) {
        PrefsStore.getInstance(appContext).putBoolean("is_reboot", isReboot);
    }


    public static boolean isInImmersiveModeStatus() {
        return PrefsStore.getInstance(appContext).getBoolean("in_immersive_mode_status", true);
    }

    public static void setHasLockedByReboot(boolean has) {
        PrefsStore.getInstance(appContext).putBoolean("has_locked_by_reboot", has);
    }

    /**
     * Uses contains, so it tells a never-written key apart from a stored value.
     * isInImmersiveModeStatus cannot do this because it defaults to true.
     */
    public static boolean hasInImmersiveModeStatus() {
        return PrefsStore.getInstance(appContext).contains("in_immersive_mode_status");
    }

    public static void setLockPatternVisible(boolean isVisible) {
        PrefsStore.getInstance(appContext).putBoolean("lock_pattern_visibile", isVisible);
    }

    /**
     * The first call, when no value is stored, decides from total memory and saves the result, so
     * later calls read the stored value instead of measuring again. The limit is 1024 * 1024 *
     * 1024 = 1,073,741,824. A total exactly equal to that counts as low, so the feature starts
     * off.
     */
    public static boolean resolveAccelerometerStatus() {
        boolean isOpen = true;

        if (PrefsStore.getInstance(appContext).contains("accelerometer_status")) {
            isOpen = PrefsStore.getInstance(appContext).getBoolean("accelerometer_status", true);
        } else {
            // off by default on devices with 1 GB of memory or less
            if (DeviceUtils.getTotalMemory() <= 1024L * 1024 * 1024) {
                isOpen = false;
            }
            setAccelerometerStatus(isOpen);

        }

        return isOpen;
    }

    public static void setLockedTemporary(boolean locked) {
        PrefsStore.getInstance(appContext).putBoolean("locked_temporary", locked);
    }

    public static boolean isProximityStatus() {
        return PrefsStore.getInstance(appContext).getBoolean("proximity_status", true);
    }

    public static void setLockSoundOn(boolean isOn) {
        PrefsStore.getInstance(appContext).putBoolean("is_lock_sound_on", isOn);
    }

    public static boolean isAntiMistakeTouchModeStatus() {
        return PrefsStore.getInstance(appContext).getBoolean("anti_mistake_touch_mode_status", true);
    }

    public static boolean isWakeUpScreenWhenReceiveMsg() {
        return PrefsStore.getInstance(appContext).getBoolean("wake_up_screen_when_receive_msg", true);
    }

    /**
     * True only when the stored JSON decodes to a Wallpaper and DateUtils.isToday accepts its
     * publish time. An empty or unparsable value gives false.
     */
    public static boolean isSelectedWallpaperValid() {
        boolean valid = false;

        Wallpaper wallpaper = getSelectedWallpaperInfo();
        if (wallpaper != null && DateUtils.isToday(wallpaper.getPubTime())) {
            valid = true;
        }

        return valid;
    }

    public static boolean isGuideAlreadyDisplay() {
        return PrefsStore.getInstance(appContext).getBoolean("guide_already_display", false);
    }

    /**
     * Locale.US keeps the digits ASCII, so the string comparison matches date order. A saved date
     * of today or any later date returns true, and an empty saved value sorts below today and
     * returns false.
     */
    public static boolean isManualSetWallpaperToday() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
        String saved = PrefsStore.getInstance(appContext).getString("manual_set_wallpaper_date", "");
        return saved.compareTo(today) >= 0;
    }

    public static String getUpgradeInfo() {
        return PrefsStore.getInstance(appContext).getString("upgrade_info", "");
    }

    /**
     * 0 is both the default and the value resetLockSettings writes.
     */
    public static int getLockSecurityType() {
        return PrefsStore.getInstance(appContext).getInt("lock_security_type", 0);
    }

    public static String getLockPatternPassword() {
        return PrefsStore.getInstance(appContext).getString("lock_pattern_password", "");
    }
}
