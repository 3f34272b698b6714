/*
 * Reads and writes the lock screen's settings in two stores. Most keys are behind a content
 * provider: each key becomes the last path segment of URI_DOMAIN, writes insert one "value"
 * column, and reads query that URI and pass the cursor to SettingsCursorReader. Ad-card, rating,
 * red-point and upload-time keys use the "settings.pref" PrefsStore, and their getters fall back
 * to the default PrefsStore instance until a value is written here. init must run before anything
 * else, because every method uses the static context or settingsPrefs it sets. Lists become
 * delimited strings, and wallpapers become Gson JSON.
 */
package com.drarivo.suite.lockscreen.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.drarivo.suite.lockscreen.model.UpdateInfo;
import com.drarivo.suite.lockscreen.model.Wallpaper;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.i18n_beta.provider.SettingsCursorReader;
import com.drarivo.ui.lockpattern.ThemeUtils;
import com.garvinex.suite.utils.prefs.PrefsStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class SettingsHelper {
    /**
     * Holds the prefs-backed keys; it is null until init runs.
     */
    private static PrefsStore settingsPrefs;
    /**
     * Application context from init, used for every resolver call, resource lookup and fallback
     * PrefsStore.
     */
    private static Context context;

    /**
     * Every provider write goes through insert with a single "value" column; this class has no
     * update path, so a changed value is inserted again under the same key URI.
     */
    private static void putIntSetting(String key, int value) {
        ContentValues values1 = new ContentValues();
        values1.put("value", value);
        final Uri lockSecurityTypeUri = Uri.parse(URI_DOMAIN + key);
        context.getContentResolver().insert(lockSecurityTypeUri, values1);
    }

    private static void putStringSetting(String key, String value) {
        ContentValues values1 = new ContentValues();
        values1.put("value", value);
        final Uri lockSecurityTypeUri = Uri.parse(URI_DOMAIN + key);
        context.getContentResolver().insert(lockSecurityTypeUri, values1);
    }

    private static void putBooleanSetting(String key, boolean value) {
        ContentValues values1 = new ContentValues();
        values1.put("value", value);
        final Uri lockSecurityTypeUri = Uri.parse(URI_DOMAIN + key);
        context.getContentResolver().insert(lockSecurityTypeUri, values1);
    }

    /**
     * Stores the application context, not the caller's, so a short-lived Activity passed in is not
     * kept in these static fields.
     */
    public static void init(final Context context) {
        SettingsHelper.context = context.getApplicationContext();
        SettingsHelper.settingsPrefs = PrefsStore.open(SettingsHelper.context, "settings.pref");
    }

    /**
     * The typed getters hand the raw cursor to SettingsCursorReader, which turns it into the
     * value; nothing here checks the cursor first.
     */
    private static int getIntSetting(String key) {
        return SettingsCursorReader.readInt(querySetting(key));
    }

    private static boolean getBooleanSetting(String key) {
        return SettingsCursorReader.readBoolean(querySetting(key));
    }

    private static String getStringSetting(String key) {
        return SettingsCursorReader.readString(querySetting(key));
    }

    /**
     * Queries with no projection, selection or sort, so the provider does any filtering;
     * ContentResolver.query returns null when the provider cannot be reached.
     */
    private static Cursor querySetting(String key) {
        final Uri uri = Uri.parse(URI_DOMAIN + key);
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(uri, null, null, null, null);
        return cursor;
    }

    public static boolean isProximityStatus() {
        return getBooleanSetting("proximity_status");
    }

    /**
     * Splits the comma-joined string written by setSmartStartApps; a missing or empty value gives
     * an empty list. String.split drops trailing empty parts, so "a,b," gives two entries.
     */
    public static List<String> getSmartStartAppList() {
        List<String> list = new ArrayList<>();
        String smsList = getStringSetting("smart_start_apps");
        if (!TextUtils.isEmpty(smsList)) {
            String[] array = smsList.split(",");
            list.addAll(Arrays.asList(array));
        }
        return list;
    }

    public static boolean isSmsMsgShowContent() {
        return getBooleanSetting("sms_msg_show_content");
    }

    /**
     * Returns the raw comma-joined string that getSmartStartAppList splits.
     */
    public static String getSmartStartApps() {
        return getStringSetting("smart_start_apps");
    }

    public static boolean isLockPatternVisible() {
        return getBooleanSetting("lock_pattern_visible");
    }

    public static boolean isGuideAlreadyDisplay() {
        return getBooleanSetting("guide_already_display");
    }

    /**
     * Reading the cursor directly here does the same as getBooleanSetting with this key.
     */
    public static boolean isLockOnOffStatus() {
        return SettingsCursorReader.readBoolean(querySetting("lock_on_off_status"));
    }

    public static String getDateLanguage() {
        return getStringSetting("date_language");
    }

    public static boolean isInImmersiveModeStatus() {
        return SettingsCursorReader.readBoolean(querySetting("in_immersive_mode_status"));
    }

    public static boolean isInImmersiveModeStatusInited() {
        return SettingsCursorReader.readBoolean(querySetting("in_immersive_mode_status_inited"));
    }

    public static boolean isAutoChangeWallpaperOnlyOnWifi() {
        return SettingsCursorReader.readBoolean(querySetting("auto_change_wallpaper_only_on_wifi"));
    }

    public static boolean isUse24HourFormat() {
        return getBooleanSetting("is_use_24_hour");
    }

    public static String getDateLanguageLocal() {
        return getStringSetting("date_language_local");
    }

    public static boolean isAntiMistakeTouchModeStatus() {
        return getBooleanSetting("anti_mistake_touch_mode_status");
    }

    /**
     * Returns null when nothing is stored, and also when Gson fails to parse the stored string
     * (the error is printed), so callers must handle null in both cases.
     */
    public static Wallpaper getSelectedWallpaper() {
        final String json = SettingsCursorReader.readString(querySetting("selected_wallpaper"));
        Wallpaper wallpaper = null;
        if (TextUtils.isEmpty(json)) {
            return wallpaper;
        }
        try {
            wallpaper = new Gson().fromJson(json, Wallpaper.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return wallpaper;
    }

    @SuppressLint("SimpleDateFormat")
    public static boolean isNewDaySinceLastWallpaper() {
        final String lastedWallpaperDate = getLastedWallpaperDate();

        final String newDate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        if (newDate.compareTo(lastedWallpaperDate) > 0) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isAutoChangeWallpaperOnOff() {
        return SettingsCursorReader.readBoolean(querySetting("auto_change_wallpaper_on_off_status"));
    }

    public static boolean isNotifyAppMsgOnOff() {
        return SettingsCursorReader.readBoolean(querySetting("notify_app_msg_on_off_status"));
    }

    /**
     * Queries the same path that setWallpapers writes, passing start and limit as selection
     * arguments for the provider, and parses the returned JSON array through WallpaperListType;
     * Gson returns null for a null string.
     */
    public static List<Wallpaper> queryWallpapers(long start, int limit) {
        final Uri uri = Uri.parse("content://com.drarivo.suite.lockscreen.i18n_beta.provider.SettingsProvider/wallpapers");
        final ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(uri, null, null, new String[]{start + "", limit + ""}, null);
        final String json = SettingsCursorReader.readString(cursor);
        final Gson gson = new Gson();

        List<Wallpaper> wallpapers = gson.fromJson(json, new WallpaperListType().getType());
        return wallpapers;
    }

    /**
     * Any parse failure is swallowed, so a missing or malformed value returns UpdateInfo.empty()
     * instead of null.
     */
    public static UpdateInfo getUpgradeInfo() {
        String json = SettingsCursorReader.readString(querySetting("upgrade_info"));
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                return UpdateInfo.fromJson(jsonObject);
            } catch (Exception e) {
            }
        }
        return UpdateInfo.empty();
    }

    /**
     * Parses the comma-joined ints written by setLockColorTheme and uses ThemeUtils defaults when
     * nothing is stored. For example, "-1,255" gives {-1, 255}, and a part that is not an int
     * throws NumberFormatException to the caller.
     */
    public static int[] getLockColorTheme() {
        String savedColor = getStringSetting("lock_color_theme");
        int[] colorTheme;
        if (TextUtils.isEmpty(savedColor)) {
            colorTheme = ThemeUtils.getDefaultColors();
        } else {
            String[] colors = savedColor.split(",");
            colorTheme = new int[colors.length];
            for (int i = 0; i < colors.length; i++) {
                colorTheme[i] = Integer.parseInt(colors[i]);
            }

        }
        return colorTheme;
    }

    /**
     * Writes only to settingsPrefs, so after this call the getter stops consulting the default
     * store.
     */
    public static void setOpenSettingActivityTimes(final int i) {
        settingsPrefs.putInt("open_setting_activity_times", i);
    }

    /**
     * Uses settingsPrefs when the key exists there; otherwise it reads the default PrefsStore
     * instance, so a value kept there is still seen. The other prefs-backed getters below follow
     * the same pattern.
     */
    public static int getOpenSettingActivityTimes() {
        if (settingsPrefs.contains("open_setting_activity_times")) {
            return settingsPrefs.getInt("open_setting_activity_times", 0);
        } else {
            return PrefsStore.getInstance(context).getInt("open_setting_activity_times", 0);
        }
    }

    public static void setFirstImpressionRateViewShown(boolean is) {
        settingsPrefs.putBoolean("fisrt_impression_rate_view_shown", is);
    }

    public static boolean isFirstImpressionRateViewShown() {
        if (settingsPrefs.contains("fisrt_impression_rate_view_shown")) {
            return settingsPrefs.getBoolean("fisrt_impression_rate_view_shown", false);
        } else {
            return PrefsStore.getInstance(context).getBoolean("fisrt_impression_rate_view_shown", false);
        }
    }

    /**
     * Stored as one string; nothing here splits or checks it.
     */
    public static void setShowAdCardPkgs(String show_ad_card_pkgs) {
        settingsPrefs.putString("show_ad_card_pkgs", show_ad_card_pkgs);
    }

    public static String getShowAdCardPkgs() {
        if (settingsPrefs.contains("show_ad_card_pkgs")) {
            return settingsPrefs.getString("show_ad_card_pkgs", "");
        } else {
            return PrefsStore.getInstance(context).getString("show_ad_card_pkgs", "");
        }
    }

    public static void setShowAdEvaluateShareCard(boolean is_show_ad_evaluate_share_card) {
        settingsPrefs.putBoolean("is_show_ad_evaluate_share_card",is_show_ad_evaluate_share_card);
    }

    public static boolean isShowAdEvaluateShareCard() {
        if (settingsPrefs.contains("is_show_ad_evaluate_share_card")) {
            return settingsPrefs.getBoolean("is_show_ad_evaluate_share_card", false);
        } else {
            return PrefsStore.getInstance(context).getBoolean("is_show_ad_evaluate_share_card", false);
        }
    }

    public static void setLastInflateAdEvaluateShareType(String last_inflate_ad_evaluate_share_type) {
        settingsPrefs.putString("last_inflate_ad_evaluate_share_type", last_inflate_ad_evaluate_share_type);
    }

    public static String getLastInflateAdEvaluateShareType() {
        if (settingsPrefs.contains("last_inflate_ad_evaluate_share_type")) {
            return settingsPrefs.getString("last_inflate_ad_evaluate_share_type", "");
        } else {
            return PrefsStore.getInstance(context).getString("last_inflate_ad_evaluate_share_type", "");
        }
    }

    public static void setAdCardShowDone(boolean is_ad_card_show_done) {
        settingsPrefs.putBoolean("is_ad_card_show_done", is_ad_card_show_done);
    }

    public static boolean isAdCardShowDone() {
        if (settingsPrefs.contains("is_ad_card_show_done")) {
            return settingsPrefs.getBoolean("is_ad_card_show_done", false);
        } else {
            return PrefsStore.getInstance(context).getBoolean("is_ad_card_show_done", false);
        }
    }

    public static void setEvaluateCardShowDone(boolean is_evaluate_card_show_done) {
        settingsPrefs.putBoolean("is_evaluate_card_show_done", is_evaluate_card_show_done);
    }

    public static boolean isEvaluateCardShowDone() {
        if (settingsPrefs.contains("is_evaluate_card_show_done")) {
            return settingsPrefs.getBoolean("is_evaluate_card_show_done", false);
        } else {
            return PrefsStore.getInstance(context).getBoolean("is_evaluate_card_show_done", false);
        }
    }

    public static void setShareCardShowDone(boolean is_share_card_show_done) {
        settingsPrefs.putBoolean("is_share_card_show_done", is_share_card_show_done);
    }

    public static boolean isShareCardShowDone() {
        if (settingsPrefs.contains("is_share_card_show_done")) {
            return settingsPrefs.getBoolean("is_share_card_show_done", false);
        } else {
            return PrefsStore.getInstance(context).getBoolean("is_share_card_show_done", false);
        }
    }

    public static String getUnLickAdApps() {
        if (settingsPrefs.contains("un_lick_ad_apps")) {
            return settingsPrefs.getString("un_lick_ad_apps", "");
        } else {
            return PrefsStore.getInstance(context).getString("un_lick_ad_apps", "");
        }
    }

    /**
     * Appends "," plus the new value to the current string without checking for duplicates.
     * Starting empty, adding "x" and then "y" stores ",x,y".
     */
    public static void addUnLickAdApp(String un_lick_ad_apps) {
        settingsPrefs.putString("un_lick_ad_apps", getUnLickAdApps() + "," + un_lick_ad_apps);
    }

    public static void setCloseAdCardTime(long time) {
        settingsPrefs.putLong("close_ad_card_time", time);
    }

    /**
     * Returns the stored close time; a missing or negative value becomes three days before now,
     * which reads as an old close time.
     */
    public static Calendar getCloseAdCardTime() {
        long time = -1L;
        if (settingsPrefs.contains("close_ad_card_time")) {
            time = settingsPrefs.getLong("close_ad_card_time", -1);
        } else {
            time = PrefsStore.getInstance(context).getLong("close_ad_card_time", -1);
        }

        Calendar calendar = Calendar.getInstance();
        if(time < 0){
            Date date = new Date();
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_YEAR, -3);
        }else {
            calendar.setTimeInMillis(time);
        }

        return calendar;
    }

    public static void setLastAdCardShowPakListIndex(int lastAdCardShowPakListIndex) {
        settingsPrefs.putInt("last_ad_card_show_pak_list_index", lastAdCardShowPakListIndex);
    }

    /**
     * -1 means no index has been stored, in either store.
     */
    public static int getLastAdCardShowPakListIndex() {
        if (settingsPrefs.contains("last_ad_card_show_pak_list_index")) {
            return settingsPrefs.getInt("last_ad_card_show_pak_list_index", -1);
        } else {
            return PrefsStore.getInstance(context).getInt("last_ad_card_show_pak_list_index", -1);
        }
    }

    public static void setLastAdCardShowPakListIndexTemp(int last_ad_card_show_pak_list_index_temp) {
        settingsPrefs.putInt("last_ad_card_show_pak_list_index_temp", last_ad_card_show_pak_list_index_temp);
    }

    /**
     * A separate key from the plain index, also -1 when unset.
     */
    public static int getLastAdCardShowPakListIndexTemp() {
        if (settingsPrefs.contains("last_ad_card_show_pak_list_index_temp")) {
            return settingsPrefs.getInt("last_ad_card_show_pak_list_index_temp", -1);
        } else {
            return PrefsStore.getInstance(context).getInt("last_ad_card_show_pak_list_index_temp", -1);
        }
    }

    /**
     * Writes the same key as setShowRecommendationRedPoint, so the two setters do the same thing.
     */
    public static void setRecommendationRedPointFlag(boolean flag) {
        settingsPrefs.putBoolean(RECOMMENDATION_RED_POINT_FLAG, flag);
    }

    public static void setShowRecommendationRedPoint(boolean flag) {
        settingsPrefs.putBoolean(RECOMMENDATION_RED_POINT_FLAG, flag);
    }

    public static boolean isShowRecommendationRedPoint() {
        if (settingsPrefs.contains(RECOMMENDATION_RED_POINT_FLAG)) {
            return settingsPrefs.getBoolean(RECOMMENDATION_RED_POINT_FLAG, false);
        } else {
            return PrefsStore.getInstance(context).getBoolean(RECOMMENDATION_RED_POINT_FLAG, false);
        }
    }

    public static void setLockSecurityType(int type) {
        putIntSetting("lock_security_type", type);
    }

    public static void setLockAvatarBase64(final String base64) {
        putStringSetting("lock_avatar_base_64", base64);
    }

    public static void setProximityStatus(boolean proximityStatus) {
        putBooleanSetting("proximity_status", proximityStatus);
    }

    public static void setWakeUpScreenWhenReceiveMsg(boolean isOpen) {
        putBooleanSetting("wake_up_screen_when_receive_msg", isOpen);
    }

    public static boolean isWakeUpScreenWhenReceiveMsg() {
        return getBooleanSetting("wake_up_screen_when_receive_msg");
    }


    /**
     * Joins with ";", unlike the commas of smart-start apps. A null list writes nothing, while an
     * empty list stores an empty string, which getNotifyApps reads as no apps, not the defaults.
     */
    public static void setNotifyApps(List<String> apps) {
        if (apps != null) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < apps.size(); i++) {
                if (i > 0) {
                    builder.append(";");
                }
                String app = apps.get(i);
                builder.append(app);
            }
            ContentValues values1 = new ContentValues();
            values1.put("value", builder.toString());
            final Uri notifyAppsUri = Uri.parse(URI_DOMAIN + "notify_apps");
            context.getContentResolver().insert(notifyAppsUri, values1);
        }
    }

    /**
     * The literal "_" selects the default_apps resource array. Any other non-empty value is split
     * on ";", so "a;b" gives [a, b], and an empty or null value gives an empty list.
     */
    public static List<String> getNotifyApps() {
        String notifyApps = SettingsCursorReader.readString(querySetting("notify_apps"));
        List<String> apps = new ArrayList<>();
        if ("_".equals(notifyApps)) {
            //默认选中apps
            String[] defaultNotifyApps = context.getResources().getStringArray(R.array.default_apps);
            for (int i = 0; i < defaultNotifyApps.length; i++) {
                apps.add(defaultNotifyApps[i]);
            }
        } else if (!TextUtils.isEmpty(notifyApps)) {
            String[] array = notifyApps.split(";");
            for (int i = 0; i < array.length; i++) {
                apps.add(array[i]);
            }
        }
        return apps;
    }

    public static void setSelectedLockScreenTheme(final int currentThemeId) {
        putIntSetting("selected_lock_screen_theme", currentThemeId);
    }

    public static void setUpgradeInfo(String upgradeInfo) {
        putStringSetting("upgrade_info", upgradeInfo);
    }

    public static void setGuideAlreadyDisplay(boolean full) {
        putBooleanSetting("guide_already_display", full);
    }

    /**
     * Same insert as putBooleanSetting for this key.
     */
    public static void setLockOnOffStatus(boolean onOff) {
        ContentValues values1 = new ContentValues();
        values1.put("value", onOff);
        final Uri notifyAppsUri = Uri.parse(URI_DOMAIN + "lock_on_off_status");
        context.getContentResolver().insert(notifyAppsUri, values1);
    }

    public static void setAccelerometerStatus(boolean onOff) {
        putBooleanSetting("accelerometer_status", onOff);
    }

    public static void setInImmersiveModeStatus(boolean onOff) {
        putBooleanSetting("in_immersive_mode_status", onOff);
    }

    public static void setAutoChangeWallpaperOnOffStatus(boolean onOff) {
        putBooleanSetting("auto_change_wallpaper_on_off_status", onOff);
    }

    public static void setDateLanguage(String language) {
        putStringSetting("date_language", language);
    }

    public static void setNotifyAppMsgOnOffStatus(boolean onOff) {
        putBooleanSetting("notify_app_msg_on_off_status", onOff);
    }

    public static void setSmsMsgShowContent(boolean show) {
        putBooleanSetting("sms_msg_show_content", show);
    }

    public static void setPreSelectWeatherThemeId(int themeId) {
        putIntSetting("pre_select_weather_theme_id", themeId);
    }

    public static int getPreSelectWeatherThemeId() {
        return getIntSetting("pre_select_weather_theme_id");
    }

    public static void setDelayLockTime(int delayTime) {
        putIntSetting("delay_lock_time", delayTime);
    }

    public static void setTactileFeedbackEnabled(boolean enabled) {
        putBooleanSetting("tactile_feedback_enabled", enabled);
    }

    public static void setUse24HourFormat(boolean is24) {
        putBooleanSetting("is_use_24_hour", is24);
    }

    public static void setDateLanguageLocal(String locale) {
        putStringSetting("date_language_local", locale);
    }

    public static void setAntiMistakeTouchModeStatus(boolean onOff) {
        putBooleanSetting("anti_mistake_touch_mode_status", onOff);
    }

    public static void setShowSmartStartButtonOnScreen(boolean show) {
        putBooleanSetting("show_smart_start_button_on_screen", show);
    }

    /**
     * Locale.US keeps the digits ASCII whatever the device language is.
     */
    public static void setManualSetWallpaperDate(Date date) {
        putStringSetting("manual_set_wallpaper_date", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date));
    }

    public static void setLockSoundOn(final boolean lockSoundOn) {
        putBooleanSetting("is_lock_sound_on", lockSoundOn);
    }

    /**
     * Stored in settingsPrefs, not through the provider.
     */
    public static void setUploadSmartStartAppDataTime(long time) {
        settingsPrefs.putLong("upload_smart_start_app_data_time", time);
    }

    /**
     * Like getCloseAdCardTime, but a missing or negative value falls back to eight days before
     * now.
     */
    public static Calendar getUploadSmartStartAppDataTime() {
        long time = -1L;
        if (settingsPrefs.contains("upload_smart_start_app_data_time")) {
            time = settingsPrefs.getLong("upload_smart_start_app_data_time", -1);
        } else {
            time = PrefsStore.getInstance(context).getLong("upload_smart_start_app_data_time", -1);
        }

        Calendar calendar = Calendar.getInstance();
        if(time < 0){
            Date date = new Date();
            calendar.setTime(date);
            calendar.add(Calendar.DAY_OF_YEAR, -8);
        }else {
            calendar.setTimeInMillis(time);
        }

        return calendar;
    }

    /**
     * Stores the whole list as one JSON string; a null list writes nothing, and an empty one
     * stores "[]".
     */
    public static void setWallpapers(List<Wallpaper> wallpapers) {
        if (wallpapers != null) {
            String json = new Gson().toJson(wallpapers);
            putStringSetting("wallpapers", json);
        }
    }

    /**
     * Joins package names with commas, so [a, b] gives "a,b"; a name that contains a comma reads
     * back as several entries.
     */
    public static void setSmartStartApps(List<String> appPkgList) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < appPkgList.size(); i++) {
            if (i > 0) {
                builder.append(",");
            }
            String pkg = appPkgList.get(i);
            builder.append(pkg);
        }
        putStringSetting("smart_start_apps", builder.toString());
    }

    public static int getLockSecurityType() {
        return getIntSetting("lock_security_type");
    }

    public static String getLockPatternPassword() {
        return getStringSetting("lock_pattern_password");
    }

    public static void setLockPatternPassword(String lockPatternPassword) {
        putStringSetting("lock_pattern_password", lockPatternPassword);
    }

    /**
     * Removes the key through the provider's delete instead of storing an empty value.
     */
    public static void clearLockPatternPassword() {
        final Uri notifyAppsUri = Uri.parse(URI_DOMAIN + "lock_pattern_password");
        context.getContentResolver().delete(notifyAppsUri, null, null);
    }

    public static boolean isTactileFeedbackEnabled() {
        return getBooleanSetting("tactile_feedback_enabled");
    }

    public static String getLockAvatarBase64() {
        return getStringSetting("lock_avatar_base_64");
    }

    public static void setLastedCheckUpgradeDate(String date) {
        putStringSetting("lasted_check_upgrade_date", date);
    }

    public static String getLastedCheckUpgradeDate() {
        return getStringSetting("lasted_check_upgrade_date");
    }

    public static int getDelayLockTime() {
        return getIntSetting("delay_lock_time");
    }

    public static int getSelectedLockScreenTheme() {
        return getIntSetting("selected_lock_screen_theme");
    }

    /**
     * Builds the form that getLockColorTheme parses, so [-1, 255] gives "-1,255"; an empty list
     * stores an empty string, which reads back as the default colors.
     */
    public static void setLockColorTheme(List<Integer> colorTheme) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < colorTheme.size(); i++) {
            if (i > 0) {
                builder.append("," + String.valueOf(colorTheme.get(i)));
            } else {
                builder.append(colorTheme.get(i));
            }
        }
        putStringSetting("lock_color_theme", builder.toString());
    }

    /**
     * getSelectedWallpaper parses the JSON written here.
     */
    public static void setSelectedWallpaper(Wallpaper wallpaper) {
        putStringSetting("selected_wallpaper", new Gson().toJson(wallpaper));
    }

    public static void setAutoChangeWallpaperOnlyOnWifi(boolean onlyOnWifi) {
        putBooleanSetting("auto_change_wallpaper_only_on_wifi", onlyOnWifi);
    }

    public static void setLockPatternVisible(boolean visible) {
        putBooleanSetting("lock_pattern_visible", visible);
    }

    /**
     * Returns false in every case; no setting is read.
     */
    public static boolean isDisabled() {
        return false;
    }

    public static boolean isAccelerometerStatus() {
        return SettingsCursorReader.readBoolean(querySetting("accelerometer_status"));
    }

    public static boolean isLockSoundOn() {
        return getBooleanSetting("is_lock_sound_on");
    }

    /**
     * The string must use the yyyy-MM-dd pattern that isNewDaySinceLastWallpaper compares with.
     */
    public static void setLastedWallpaperDate(String date) {
        putStringSetting("lasted_wallpaper_date", date);
    }

    public static String getLastedWallpaperDate() {
        return getStringSetting("lasted_wallpaper_date");
    }

    public static String getGaReferrer() {
        return getStringSetting("ga_referrer");
    }

    /**
     * Returns the provider value unchanged; what a missing key gives is up to
     * SettingsCursorReader.
     */
    public static int getThemeIdFromOtherApp() {
        int i = getIntSetting("theme_id_from_other_app");
        return i
                ;
    }

    public static void setThemeIdFromOtherApp(int id) {
        putIntSetting("theme_id_from_other_app", id);
    }

    /**
     * Each provider-backed key is appended to this as the last path segment.
     */
    private static final String URI_DOMAIN = "content://com.drarivo.suite.lockscreen.i18n_beta.provider.SettingsProvider/";

    /**
     * Shared by both red-point setters and isShowRecommendationRedPoint.
     */
    private static final String RECOMMENDATION_RED_POINT_FLAG = "is_Show_Recommendation_RedPoint";
}
