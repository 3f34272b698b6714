/*
 * Exposes the lock screen's settings and cached wallpaper list to other processes as a
 * ContentProvider, with one URI path per setting under the PROVIDER_MAIN authority. uriMatcher
 * turns a path into a CODE_ constant, and insert, query and delete each switch on that code. Most
 * cases call the matching LockScreenPrefs setter or getter, and the wallpaper list goes through
 * WallpaperDBUtil. Values travel in a single column named by VALUE: insert reads it from
 * ContentValues, and query returns it as a one-row MatrixCursor with booleans as 1 or 0. onCreate
 * initialises LockScreenPrefs with the context, and a path with no case in a method is passed over
 * by that method without an error.
 */
package com.drarivo.suite.lockscreen.i18n_beta.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.google.gson.Gson;
import com.drarivo.suite.lockscreen.db.WallpaperDBUtil;
import com.drarivo.suite.lockscreen.model.Wallpaper;
import com.drarivo.suite.lockscreen.utils.LockScreenPrefs;

import java.lang.reflect.Type;
import java.util.List;

public class SettingsProvider extends ContentProvider {
    public static final String PROVIDER_MAIN = "com.drarivo.suite.lockscreen.i18n_beta.provider.SettingsProvider";
    public static final String PATH_LOGIN_USER_INFO = "login_user_info";
    public static final String PATH_LOCK_ON_OFF_STATUS = "lock_on_off_status";
    public static final String PATH_NEED_NOTIFY_MSG = "need_notify_msg";
    public static final String PATH_SELECTED_WALLPAPER = "selected_wallpaper";
    public static final String PATH_AUTO_CHANGE_WALLPAPER_ON_OFF_STATUS = "auto_change_wallpaper_on_off_status";
    public static final String PATH_AUTO_CHANGE_WALLPAPER_ONLY_ON_WIFI = "auto_change_wallpaper_only_on_wifi";
    public static final String PATH_IN_IMMERSIVE_MODE_STATUS = "in_immersive_mode_status";
    public static final String PATH_ACCELEROMETER_STATUS = "accelerometer_status";
    public static final String PATH_WALLPAPER_RANDOM_SWITCH_STATUS = "wallpaper_random_switch_status";
    public static final String PATH_PROXIMITY_STATUS = "proximity_status";
    public static final String PATH_ANTI_MISTAKE_TOUCH_MODE_STATUS = "anti_mistake_touch_mode_status";
    public static final String PATH_WAKE_UP_SCREEN_WHEN_RECEIVE_MSG = "wake_up_screen_when_receive_msg";
    public static final String PATH_LOCK_SECURITY_TYPE = "lock_security_type";
    public static final String PATH_LOCK_PATTERN_PASSWORD = "lock_pattern_password";
    public static final String PATH_LOCK_AVATAR_BASE_64 = "lock_avatar_base_64";
    public static final String PATH_TACTILE_FEEDBACK_ENABLED = "tactile_feedback_enabled";
    public static final String PATH_DELAY_LOCK_TIME = "delay_lock_time";
    public static final String PATH_LOCK_COLOR_THEME = "lock_color_theme";
    public static final String PATH_SMART_START_APPS = "smart_start_apps";
    public static final String PATH_SHOW_SMART_START_BUTTON_ON_SCREEN = "show_smart_start_button_on_screen";
    public static final String PATH_SELECTED_LOCK_SCREEN_THEME = "selected_lock_screen_theme";
    public static final String PATH_LOCKED_TEMPORARY = "locked_temporary";
    public static final String PATH_AUTO_CHANGE_DESCRIPTION_SETTING = "auto_change_description_setting";
    public static final String PATH_LOCK_PATTERN_VISIBLE = "lock_pattern_visible";
    public static final String PATH_SMS_MSG_SHOW_CONTENT = "sms_msg_show_content";
    public static final String PATH_IS_LOCK_SOUND_ON = "is_lock_sound_on";
    public static final String PATH_SELECTED_FONT_KEY = "selected_font_key";
    public static final String PATH_MANUAL_SET_WALLPAPER_DATE = "manual_set_wallpaper_date";
    public static final String PATH_SUBSCRIBE_TAGS = "subscribe_tags";
    public static final String PATH_NOTIFY_APPS = "notify_apps";
    public static final String PATH_NOTIFY_APPS_MSG__ON_OFF_STATUS = "notify_app_msg_on_off_status";
    public static final String PATH_IN_IMMERSIVE_MODE_STATUS_INITED = "in_immersive_mode_status_inited";
    public static final String PATH_GUIDE_ALREADY_DISPLAY = "guide_already_display";
    public static final String PATH_LASTED_CHECK_UPGRADE_DATE = "lasted_check_upgrade_date";
    public static final String PATH_UPGRADE_INFO = "upgrade_info";
    public static final String PATH_IS_USE_24_HOUR = "is_use_24_hour";
    public static final String PATH_DATE_LANGUAGE_LOCAL = "date_language_local";
    public static final String PATH_DATE_LANGUAGE = "date_language";
    public static final String PATH_WALLPAPERS = "wallpapers";
    public static final String PATH_LASTED_WALLPAPER_DATE = "lasted_wallpaper_date";
    public static final String PATH_PRE_SELECT_WEATHER_THEME_ID = "pre_select_weather_theme_id";
    public static final String PATH_REFFERRER = "ga_referrer";
    public static final String PATH_THEME_ID_FROM_OTHER_APP = "theme_id_from_other_app";
    /**
     * Serves both as the ContentValues key that insert reads and as the only column name of the
     * cursor that query returns.
     */
    public static final String VALUE = "value";

    /**
     * Match codes handed to uriMatcher. Each PATH_ maps to one code and the switch statements
     * dispatch on these numbers, so the codes must stay distinct.
     */
    private static final int CODE_LOGIN_USER_INFO = 1;
    private static final int CODE_LOCK_ON_OFF_STATUS = 2;
    private static final int CODE_NEED_NOTIFY_MSG = 3;
    private static final int CODE_SELECTED_WALLPAPER = 4;
    private static final int CODE_AUTO_CHANGE_WALLPAPER_ON_OFF_STATUS = 5;
    private static final int CODE_AUTO_CHANGE_WALLPAPER_ONLY_ON_WIFI = 6;
    private static final int CODE_IN_IMMERSIVE_MODE_STATUS = 7;
    private static final int CODE_ACCELEROMETER_STATUS = 8;
    private static final int CODE_WALLPAPER_RANDOM_SWITCH_STATUS = 9;
    private static final int CODE_PROXIMITY_STATUS = 10;
    private static final int CODE_ANTI_MISTAKE_TOUCH_MODE_STATUS = 11;
    private static final int CODE_WAKE_UP_SCREEN_WHEN_RECEIVE_MSG = 12;
    private static final int CODE_LOCK_SECURITY_TYPE = 13;
    private static final int CODE_LOCK_PATTERN_PASSWORD = 14;
    private static final int CODE_LOCK_AVATAR_BASE_64 = 15;
    private static final int CODE_TACTILE_FEEDBACK_ENABLED = 16;
    private static final int CODE_DELAY_LOCK_TIME = 17;
    private static final int CODE_LOCK_COLOR_THEME = 18;
    private static final int CODE_SMART_START_APPS = 19;
    private static final int CODE_SHOW_SMART_START_BUTTON_ON_SCREEN = 20;
    private static final int CODE_SELECTED_LOCK_SCREEN_THEME = 21;
    private static final int CODE_LOCKED_TEMPORARY = 22;
    private static final int CODE_AUTO_CHANGE_DESCRIPTION_SETTING = 23;
    private static final int CODE_LOCK_PATTERN_VISIBLE = 24;
    private static final int CODE_SMS_MSG_SHOW_CONTENT = 25;
    private static final int CODE_IS_LOCK_SOUND_ON = 26;
    private static final int CODE_SELECTED_FONT_KEY = 27;
    private static final int CODE_MANUAL_SET_WALLPAPER_DATE = 28;
    private static final int CODE_SUBSCRIBE_TAGS = 29;
    private static final int CODE_NOTIFY_APPS = 30;
    private static final int CODE_NOTIFY_APPS_MSG_ON_OFF_STATUS = 31;
    private static final int CODE_IN_IMMERSIVE_MODE_STATUS_INITED = 32;
    private static final int CODE_GUIDE_ALREADY_DISPLAY = 33;
    private static final int CODE_LASTED_CHECK_UPGRADE_DATE = 34;
    private static final int CODE_UPGRADE_INFO = 35;
    private static final int CODE_IS_USE_24_HOUR = 36;
    private static final int CODE_DATE_LANGUAGE_LOCAL = 37;
    private static final int CODE_DATE_LANGUAGE = 38;
    private static final int CODE_WALLPAPERS = 39;
    private static final int CODE_LASTED_WALLPAPER_DATE = 40;
    private static final int CODE_PRE_SELECT_WEATHER_THEME_ID = 41;
    private static final int CODE_REFFERRER = 42;
    private static final int CODE_THEME_ID_FROM_OTHER_APP = 43;

	/**
	 * Built once when the class loads. An unknown path yields NO_MATCH, which hits no case in any
	 * switch below.
	 */
	private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        // Each registration ties the authority plus one exact path to a code. No id segment or
        // wildcard is registered, so a URI with an extra path segment does not match.
        uriMatcher.addURI(PROVIDER_MAIN, PATH_LOGIN_USER_INFO, CODE_LOGIN_USER_INFO);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_LOCK_ON_OFF_STATUS, CODE_LOCK_ON_OFF_STATUS);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_NEED_NOTIFY_MSG, CODE_NEED_NOTIFY_MSG);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_SELECTED_WALLPAPER, CODE_SELECTED_WALLPAPER);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_AUTO_CHANGE_WALLPAPER_ON_OFF_STATUS, CODE_AUTO_CHANGE_WALLPAPER_ON_OFF_STATUS);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_AUTO_CHANGE_WALLPAPER_ONLY_ON_WIFI, CODE_AUTO_CHANGE_WALLPAPER_ONLY_ON_WIFI);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_IN_IMMERSIVE_MODE_STATUS, CODE_IN_IMMERSIVE_MODE_STATUS);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_ACCELEROMETER_STATUS, CODE_ACCELEROMETER_STATUS);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_WALLPAPER_RANDOM_SWITCH_STATUS, CODE_WALLPAPER_RANDOM_SWITCH_STATUS);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_PROXIMITY_STATUS, CODE_PROXIMITY_STATUS);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_ANTI_MISTAKE_TOUCH_MODE_STATUS, CODE_ANTI_MISTAKE_TOUCH_MODE_STATUS);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_WAKE_UP_SCREEN_WHEN_RECEIVE_MSG, CODE_WAKE_UP_SCREEN_WHEN_RECEIVE_MSG);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_LOCK_SECURITY_TYPE, CODE_LOCK_SECURITY_TYPE);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_LOCK_PATTERN_PASSWORD, CODE_LOCK_PATTERN_PASSWORD);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_LOCK_AVATAR_BASE_64, CODE_LOCK_AVATAR_BASE_64);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_TACTILE_FEEDBACK_ENABLED, CODE_TACTILE_FEEDBACK_ENABLED);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_DELAY_LOCK_TIME, CODE_DELAY_LOCK_TIME);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_LOCK_COLOR_THEME, CODE_LOCK_COLOR_THEME);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_SMART_START_APPS, CODE_SMART_START_APPS);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_SHOW_SMART_START_BUTTON_ON_SCREEN, CODE_SHOW_SMART_START_BUTTON_ON_SCREEN);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_SELECTED_LOCK_SCREEN_THEME, CODE_SELECTED_LOCK_SCREEN_THEME);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_LOCKED_TEMPORARY, CODE_LOCKED_TEMPORARY);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_AUTO_CHANGE_DESCRIPTION_SETTING, CODE_AUTO_CHANGE_DESCRIPTION_SETTING);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_LOCK_PATTERN_VISIBLE, CODE_LOCK_PATTERN_VISIBLE);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_SMS_MSG_SHOW_CONTENT, CODE_SMS_MSG_SHOW_CONTENT);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_IS_LOCK_SOUND_ON, CODE_IS_LOCK_SOUND_ON);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_SELECTED_FONT_KEY, CODE_SELECTED_FONT_KEY);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_MANUAL_SET_WALLPAPER_DATE, CODE_MANUAL_SET_WALLPAPER_DATE);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_SUBSCRIBE_TAGS, CODE_SUBSCRIBE_TAGS);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_SMART_START_APPS, CODE_SMART_START_APPS);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_NOTIFY_APPS, CODE_NOTIFY_APPS);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_NOTIFY_APPS_MSG__ON_OFF_STATUS, CODE_NOTIFY_APPS_MSG_ON_OFF_STATUS);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_IN_IMMERSIVE_MODE_STATUS_INITED, CODE_IN_IMMERSIVE_MODE_STATUS_INITED);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_GUIDE_ALREADY_DISPLAY, CODE_GUIDE_ALREADY_DISPLAY);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_LASTED_CHECK_UPGRADE_DATE, CODE_LASTED_CHECK_UPGRADE_DATE);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_UPGRADE_INFO, CODE_UPGRADE_INFO);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_IS_USE_24_HOUR, CODE_IS_USE_24_HOUR);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_DATE_LANGUAGE_LOCAL, CODE_DATE_LANGUAGE_LOCAL);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_DATE_LANGUAGE, CODE_DATE_LANGUAGE);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_WALLPAPERS, CODE_WALLPAPERS);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_LASTED_WALLPAPER_DATE, CODE_LASTED_WALLPAPER_DATE);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_PRE_SELECT_WEATHER_THEME_ID, CODE_PRE_SELECT_WEATHER_THEME_ID);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_REFFERRER, CODE_REFFERRER);
        uriMatcher.addURI(PROVIDER_MAIN, PATH_THEME_ID_FROM_OTHER_APP, CODE_THEME_ID_FROM_OTHER_APP);
    }
	
	/* (non-Javadoc)
	 * @see android.content.ContentProvider#onCreate()
	 */
	@Override
	public boolean onCreate() {
        // Android calls onCreate before it routes insert, query or delete to this provider, so
        // LockScreenPrefs is initialised with the context before the static calls below use it.
        // Returning true reports that the provider loaded.
        LockScreenPrefs.init(getContext());

        return true;
	}

	/* (non-Javadoc)
	 * @see android.content.ContentProvider#delete(android.net.Uri, java.lang.String, java.lang.String[])
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Only the lock pattern password path acts, by calling resetLockSettings; selection and
        // selectionArgs are not consulted. Every URI, matched or not, reports one deleted row.
        int uriType = uriMatcher.match(uri);
        switch (uriType) {
            case CODE_LOCK_PATTERN_PASSWORD: {
                LockScreenPrefs.resetLockSettings();
                break;
            }
        }
        return 1;
	}

	/* (non-Javadoc)
	 * @see android.content.ContentProvider#getType(android.net.Uri)
	 */
	@Override
	public String getType(Uri uri) {
		// No MIME type is declared for any path.
		return null;
	}

	/* (non-Javadoc)
	 * @see android.content.ContentProvider#insert(android.net.Uri, android.content.ContentValues)
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
        // Each case reads the VALUE entry with the getter for its type (Boolean, Integer or
        // String) and passes it to one LockScreenPrefs setter. The returned URI is the input URI
        // itself with no id appended, whether or not the path matched. Paths without a case here,
        // such as need_notify_msg, selected_font_key or subscribe_tags, are accepted and nothing
        // is stored.
        int uriType = uriMatcher.match(uri);
        switch (uriType) {
            case CODE_LOCK_ON_OFF_STATUS:
                Boolean lockOnOff = values.getAsBoolean(VALUE);
                LockScreenPrefs.setLockOnOffStatus(lockOnOff);
                break;
            case CODE_SELECTED_WALLPAPER:
                LockScreenPrefs.setSelectedWallpaper(values.getAsString(VALUE));
                break;
            case CODE_AUTO_CHANGE_WALLPAPER_ON_OFF_STATUS:
                LockScreenPrefs.setAutoChangeWallpaperOnOffStatus(values.getAsBoolean(VALUE));
                break;
            case CODE_AUTO_CHANGE_WALLPAPER_ONLY_ON_WIFI:
                LockScreenPrefs.setAutoChangeWallpaperOnlyOnWifi(values.getAsBoolean(VALUE));
                break;
            case CODE_IN_IMMERSIVE_MODE_STATUS:
                LockScreenPrefs.setInImmersiveModeStatus(values.getAsBoolean(VALUE));
                break;
            case CODE_ACCELEROMETER_STATUS:
                LockScreenPrefs.setAccelerometerStatus(values.getAsBoolean(VALUE));
                break;
            case CODE_PROXIMITY_STATUS:
                LockScreenPrefs.setProximityStatus(values.getAsBoolean(VALUE));
                break;
            case CODE_ANTI_MISTAKE_TOUCH_MODE_STATUS:
                LockScreenPrefs.setAntiMistakeTouchModeStatus(values.getAsBoolean(VALUE));
                break;
            case CODE_WAKE_UP_SCREEN_WHEN_RECEIVE_MSG: {
                LockScreenPrefs.setWakeUpScreenWhenReceiveMsg(values.getAsBoolean(VALUE));
                break;
            }
            case CODE_LOCK_SECURITY_TYPE:
                LockScreenPrefs.setLockSecurityType(values.getAsInteger(VALUE));
                break;
            case CODE_LOCK_PATTERN_PASSWORD:
                LockScreenPrefs.setLockPatternPassword(values.getAsString(VALUE));
                break;
            case CODE_LOCK_AVATAR_BASE_64:
                LockScreenPrefs.setLockAvatarBase64(values.getAsString(VALUE));
                break;
            case CODE_TACTILE_FEEDBACK_ENABLED: {
                LockScreenPrefs.setTactileFeedbackEnabled(values.getAsBoolean(VALUE));
                break;
            }
            case CODE_DELAY_LOCK_TIME: {
                LockScreenPrefs.setDelayLockTime(values.getAsInteger(VALUE));
                break;
            }
            case CODE_LOCK_COLOR_THEME: {
                LockScreenPrefs.setLockColorTheme(values.getAsString(VALUE));
                break;
            }
            case CODE_SMART_START_APPS: {
                LockScreenPrefs.setSmartStartApps(values.getAsString(VALUE));
                break;
            }
            case CODE_SHOW_SMART_START_BUTTON_ON_SCREEN: {
                LockScreenPrefs.setShowSmartStartButtonOnScreen(values.getAsBoolean(VALUE));
                break;
            }
            case CODE_SELECTED_LOCK_SCREEN_THEME: {
                LockScreenPrefs.setSelectedLockScreenTheme(values.getAsInteger(VALUE));
                break;
            }
            case CODE_LOCKED_TEMPORARY: {
                LockScreenPrefs.setLockedTemporary(values.getAsBoolean(VALUE));
                break;
            }
            case CODE_LOCK_PATTERN_VISIBLE: {
                LockScreenPrefs.setLockPatternVisible(values.getAsBoolean(VALUE));
                break;
            }
            case CODE_SMS_MSG_SHOW_CONTENT: {
                LockScreenPrefs.setSmsMsgShowContent(values.getAsBoolean(VALUE));
                break;
            }
            case CODE_IS_LOCK_SOUND_ON: {
                LockScreenPrefs.setLockSoundOn(values.getAsBoolean(VALUE));
                break;
            }
            // The value is stored as a String here, but a query on the same path returns a 1 or 0
            // flag from isManualSetWallpaperToday rather than the stored text.
            case CODE_MANUAL_SET_WALLPAPER_DATE: {
                LockScreenPrefs.setManualSetWallpaperDate(values.getAsString(VALUE));
                break;
            }
            case CODE_NOTIFY_APPS: {
                LockScreenPrefs.setNotifyApps(values.getAsString(VALUE));
                break;
            }
            case CODE_NOTIFY_APPS_MSG_ON_OFF_STATUS: {
                LockScreenPrefs.setNotifyAppMsgOnOffStatus(values.getAsBoolean(VALUE));
                break;
            }
            case CODE_IN_IMMERSIVE_MODE_STATUS_INITED:
                LockScreenPrefs.setInImmersiveModeStatus(values.getAsBoolean(VALUE));
                break;
            case CODE_GUIDE_ALREADY_DISPLAY:
                LockScreenPrefs.setGuideAlreadyDisplay(values.getAsBoolean(VALUE));
                break;
            case CODE_LASTED_CHECK_UPGRADE_DATE:
                LockScreenPrefs.setLastedCheckUpgradeDate(values.getAsString(VALUE));
                break;
            case CODE_UPGRADE_INFO:
                LockScreenPrefs.setUpgradeInfo(values.getAsString(VALUE));
                break;
            case CODE_IS_USE_24_HOUR:
                LockScreenPrefs.setUse24HourFormat(values.getAsBoolean(VALUE));
                break;
            case CODE_DATE_LANGUAGE_LOCAL:
                LockScreenPrefs.setDateLanguageLocal(values.getAsString(VALUE));
                break;
            case CODE_DATE_LANGUAGE:
                LockScreenPrefs.setDateLanguage(values.getAsString(VALUE));
                break;
            case CODE_WALLPAPERS:

                // For this path the VALUE entry is a JSON array of Wallpaper objects, the same
                // form that query returns for it.
                String wallpaperJson = values.getAsString(VALUE);

                // The TypeToken subclass carries the full List<Wallpaper> type, which List.class
                // alone would lose to erasure; without it Gson would not produce Wallpaper
                // instances as the list elements.
                Type type = new WallpaperListTypeToken(this).getType();
                Gson gson = new Gson();
                List<Wallpaper> wallpapers = gson.fromJson(wallpaperJson, type);

                // The parsed list goes to the WallpaperDBUtil singleton, and a query on the
                // wallpapers path reads slices of it back.
                WallpaperDBUtil.getInstance(getContext()).setCachedWallpaperData(wallpapers);

                break;
            case CODE_LASTED_WALLPAPER_DATE:
                LockScreenPrefs.setLastedWallpaperDate(values.getAsString(VALUE));
                break;
            case CODE_PRE_SELECT_WEATHER_THEME_ID:
                LockScreenPrefs.setPreSelectWeatherThemeId(values.getAsInteger(VALUE));
                break;
            case CODE_REFFERRER:
                LockScreenPrefs.setReferrer(values.getAsString(VALUE));
                break;
            case CODE_THEME_ID_FROM_OTHER_APP:
                LockScreenPrefs.setThemeIdFromOtherApp(values.getAsInteger(VALUE));
                break;


        }
        return uri;
	}

	/* (non-Javadoc)
	 * @see android.content.ContentProvider#query(android.net.Uri, java.lang.String[], java.lang.String, java.lang.String[], java.lang.String)
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // One column named VALUE, sized for one row. Each matched case adds exactly one row, and
        // an unmatched path returns the cursor with no rows. projection, selection and sortOrder
        // are not consulted, and selectionArgs is read only for need_notify_msg and wallpapers.
        MatrixCursor mc = new MatrixCursor(new String[]{VALUE}, 1);
        int uriType = uriMatcher.match(uri);
        switch (uriType) {
            case CODE_LOCK_ON_OFF_STATUS: {
                boolean lockOnOff = LockScreenPrefs.resolveLockOnOff();
                // Booleans go into the row as Integer 1 or 0, so callers read them with getInt and
                // compare the result with 1.
                mc.addRow(new Integer[] { lockOnOff ? 1 : 0 });
                break;
            }
            case CODE_NEED_NOTIFY_MSG: {
                boolean needNotifyMsg = false;
                // selectionArgs[0] is the value passed to isNotifyApp. With null or empty
                // arguments the answer is 0 and isNotifyApp is not called.
                if (selectionArgs != null && selectionArgs.length > 0) {
                    needNotifyMsg = LockScreenPrefs.isNotifyApp(selectionArgs[0]);
                }
                mc.addRow(new Integer[] { needNotifyMsg ? 1 : 0 });
                break;
            }
            case CODE_SELECTED_WALLPAPER: {
                mc.addRow(new String[] { LockScreenPrefs.getSelectedWallpaper() });
                break;
            }
            case CODE_AUTO_CHANGE_WALLPAPER_ON_OFF_STATUS: {
                mc.addRow(new Integer[] { LockScreenPrefs.isAutoChangeWallpaperOnOffStatus() ? 1 : 0 });
                break;
            }
            case CODE_AUTO_CHANGE_WALLPAPER_ONLY_ON_WIFI: {
                mc.addRow(new Integer[] { LockScreenPrefs.isAutoChangeWallpaperOnlyOnWifi() ? 1 : 0 });
                break;
            }
            case CODE_IN_IMMERSIVE_MODE_STATUS: {
                mc.addRow(new Integer[] { LockScreenPrefs.isInImmersiveModeStatus() ? 1 : 0 });
                break;
            }
            case CODE_ACCELEROMETER_STATUS: {
                mc.addRow(new Integer[] { LockScreenPrefs.resolveAccelerometerStatus() ? 1 : 0 });
                break;
            }
            case CODE_PROXIMITY_STATUS: {
                mc.addRow(new Integer[] { LockScreenPrefs.isProximityStatus() ? 1 : 0 });
                break;
            }
            case CODE_ANTI_MISTAKE_TOUCH_MODE_STATUS: {
                mc.addRow(new Integer[] { LockScreenPrefs.isAntiMistakeTouchModeStatus() ? 1 : 0 });
                break;
            }
            case CODE_WAKE_UP_SCREEN_WHEN_RECEIVE_MSG: {
                mc.addRow(new Integer[] { LockScreenPrefs.isWakeUpScreenWhenReceiveMsg() ? 1 : 0 });
                break;
            }
            case CODE_LOCK_SECURITY_TYPE: {
                // Integer settings go into the row exactly as the getter returns them, with no 1
                // or 0 mapping.
                mc.addRow(new Integer[] { LockScreenPrefs.getLockSecurityType() });
                break;
            }
            case CODE_LOCK_PATTERN_PASSWORD: {
                mc.addRow(new String[] { LockScreenPrefs.getLockPatternPassword() });
                break;
            }
            case CODE_LOCK_AVATAR_BASE_64: {
                mc.addRow(new String[] { LockScreenPrefs.getLockAvatarBase64() });
                break;
            }
            case CODE_TACTILE_FEEDBACK_ENABLED: {
                mc.addRow(new Integer[] { LockScreenPrefs.isTactileFeedbackEnabled() ? 1 : 0 });
                break;
            }
            case CODE_DELAY_LOCK_TIME: {
                mc.addRow(new Integer[] { LockScreenPrefs.getDelayLockTime() });
                break;
            }
            case CODE_LOCK_COLOR_THEME: {
                mc.addRow(new String[] { LockScreenPrefs.getLockColorTheme() });
                break;
            }
            case CODE_SMART_START_APPS: {
                mc.addRow(new String[] { LockScreenPrefs.getSmartStartApps() });
                break;
            }
            case CODE_SHOW_SMART_START_BUTTON_ON_SCREEN: {
                mc.addRow(new Integer[] { LockScreenPrefs.isShowSmartStartButtonOnScreen() ? 1 : 0 });
                break;
            }
            case CODE_SELECTED_LOCK_SCREEN_THEME: {
                mc.addRow(new Integer[] { LockScreenPrefs.getSelectedLockScreenTheme() });
                break;
            }
            case CODE_LOCKED_TEMPORARY: {
                mc.addRow(new Integer[] { LockScreenPrefs.isLockedTemporaryAndReset() ? 1 : 0 });
                break;
            }
            case CODE_LOCK_PATTERN_VISIBLE: {
                mc.addRow(new Integer[] { LockScreenPrefs.isLockPatternVisible() ? 1 : 0 });
                break;
            }
            case CODE_SMS_MSG_SHOW_CONTENT: {
                mc.addRow(new Integer[] { LockScreenPrefs.isSmsMsgShowContent() ? 1 : 0 });
                break;
            }
            case CODE_IS_LOCK_SOUND_ON: {
                mc.addRow(new Integer[] { LockScreenPrefs.isLockSoundOn() ? 1 : 0 });
                break;
            }
            case CODE_MANUAL_SET_WALLPAPER_DATE: {
                mc.addRow(new Integer[] { LockScreenPrefs.isManualSetWallpaperToday() ? 1 : 0 });
                break;
            }
            case CODE_NOTIFY_APPS: {
                mc.addRow(new String[] { LockScreenPrefs.getNotifyApps() });
                break;
            }
            case CODE_NOTIFY_APPS_MSG_ON_OFF_STATUS: {
                mc.addRow(new Integer[] { LockScreenPrefs.isNotifyAppMsgOnOffStatus() ? 1 : 0 });
                break;
            }
            case CODE_IN_IMMERSIVE_MODE_STATUS_INITED: {
                mc.addRow(new Integer[] { LockScreenPrefs.hasInImmersiveModeStatus() ? 1 : 0 });
                break;
            }
            case CODE_GUIDE_ALREADY_DISPLAY:
                mc.addRow(new Integer[] { LockScreenPrefs.isGuideAlreadyDisplay() ? 1 : 0 });
                break;
            case CODE_LASTED_CHECK_UPGRADE_DATE:
                mc.addRow(new String[] { LockScreenPrefs.getLastCheckUpgradeDate() });
                break;
            case CODE_UPGRADE_INFO:
                mc.addRow(new String[] { LockScreenPrefs.getUpgradeInfo() });
                break;

            case CODE_IS_USE_24_HOUR:
                mc.addRow(new Integer[] { LockScreenPrefs.isUse24HourFormat() ? 1 : 0 });
                break;
            case CODE_DATE_LANGUAGE_LOCAL:
                mc.addRow(new String[] { LockScreenPrefs.getDateLanguageLocal() });
                break;
            case CODE_DATE_LANGUAGE:
                mc.addRow(new String[] { LockScreenPrefs.getDateLanguage() });
                break;
            case CODE_WALLPAPERS:
                // selectionArgs must hold at least two numeric strings, offset first and then
                // size. Null arguments throw NullPointerException, fewer than two throw
                // ArrayIndexOutOfBoundsException, and non-numbers throw NumberFormatException.
                // Example: {"20", "10"} asks getCachedWallpapers for offset 20 and size 10.
                long offset = Long.parseLong(selectionArgs[0]);
	            int size = Integer.parseInt(selectionArgs[1]);
                List<Wallpaper> wallpapers = WallpaperDBUtil.getInstance(getContext()).getCachedWallpapers(offset, size);
                Gson gson = new Gson();
                // The slice is serialised back into one JSON string, the same form that insert
                // accepts for this path.
                mc.addRow(new String[] { gson.toJson(wallpapers) });
                break;
            case CODE_LASTED_WALLPAPER_DATE:
                mc.addRow(new String[] { LockScreenPrefs.getLastedWallpaperDate() });
                break;

            case CODE_PRE_SELECT_WEATHER_THEME_ID:
                mc.addRow(new Integer[] { LockScreenPrefs.getPreSelectWeatherThemeId() });
                break;

            case CODE_REFFERRER:
                mc.addRow(new String[] { LockScreenPrefs.getReferrer() });
                break;

            case CODE_THEME_ID_FROM_OTHER_APP:
                mc.addRow(new Integer[]{ LockScreenPrefs.getThemeIdFromOtherApp() });
                break;

        }
        return mc;
    }

	/* (non-Javadoc)
	 * @see android.content.ContentProvider#update(android.net.Uri, android.content.ContentValues, java.lang.String, java.lang.String[])
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// update changes nothing and reports zero rows for every URI, so callers must write
		// settings through insert.
		return 0;
	}
}
