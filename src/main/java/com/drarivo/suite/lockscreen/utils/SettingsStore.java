/*
 * Gives typed static access to the lock screen's settings. Each setting is read from a content
 * provider whose URI ends in the setting key, and written through insert with a single "value"
 * column. SettingsCursorReader turns each cursor into a boolean, int or string, and some getters
 * then decode that string as JSON, a comma list or a locale. A second group of values, such as the
 * tips flags, lock time, global config cache and upgrade check date, lives in PrefsStore instead.
 * All methods use the static appContext, so initialize must run before any of them.
 */
package com.drarivo.suite.lockscreen.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.drarivo.suite.lockscreen.model.UpdateInfo;
import com.drarivo.suite.lockscreen.model.Wallpaper;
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

public class SettingsStore {
    /**
     * Stored in PrefsStore, not the settings provider, and like every method here it needs
     * initialize to have run.
     */
    public static void markSmartStartTipsDone() {
        PrefsStore.getInstance(appContext).putBoolean("smart_start_tips_done", true);
    }


	/**
	 * Shared by every method and null until initialize is called, so earlier calls dereference
	 * null.
	 */
	private static Context appContext;
	
	/**
	 * Keeps the application context rather than the one passed in, so an Activity given here is
	 * not held by this static field.
	 */
	public static void initialize(Context appContext) {
		SettingsStore.appContext = appContext.getApplicationContext();
	}
	
	/**
	 * Appends the key as the last path segment, so key "lock_on_off_status" queries
	 * .../SettingsProvider/lock_on_off_status with no projection or selection. The cursor is
	 * handed to SettingsCursorReader.
	 */
	private static Cursor querySetting(String key) {
		Uri uri = Uri.parse("content://com.drarivo.suite.lockscreen.i18n_beta.provider.SettingsProvider/" + key);
		return appContext.getContentResolver().query(uri, null, null, null, null);
	}

    /**
     * lock_on_off_status
     */
    public static boolean isLockEnabled() {
		return SettingsCursorReader.readBoolean(querySetting("lock_on_off_status"));
	}

    /**
     * need_notify_msg
     */
    public static boolean isNeedNotifyMsg(String selectionArg) {
        // Unlike the other getters, passes selectionArg as the only selection argument with a null
        // selection, so the provider decides how the argument picks the value.
        Uri uri = Uri.parse("content://com.drarivo.suite.lockscreen.i18n_beta.provider.SettingsProvider/need_notify_msg");
        return SettingsCursorReader.readBoolean(appContext.getContentResolver()
                .query(uri, null, null, new String[]{selectionArg}, null));
    }

    /**
     * in_immersive_mode_status
     */
    public static boolean isInImmersiveMode() {
		return SettingsCursorReader.readBoolean(querySetting("in_immersive_mode_status"));
	}

    /**
     * anti_mistake_touch_mode_status
     */
    public static boolean isAntiMistakeTouchMode() {
		return SettingsCursorReader.readBoolean(querySetting("anti_mistake_touch_mode_status"));
	}

    /**
     * wake_up_screen_when_receive_msg
     */
	public static boolean isWakeUpScreenOnMsg() {
		return SettingsCursorReader.readBoolean(querySetting("wake_up_screen_when_receive_msg"));
	}

    /**
     * accelerometer_status
     */
    public static boolean isAccelerometerEnabled() {
		return SettingsCursorReader.readBoolean(querySetting("accelerometer_status"));
	}

    /**
     * proximity_status
     */
    public static boolean isProximityEnabled() {
		return SettingsCursorReader.readBoolean(querySetting("proximity_status"));
	}

    /**
     * lock_security_type
     */
    public static  int getLockSecurityType() {
        return SettingsCursorReader.readInt(querySetting("lock_security_type"));
    }

    /**
     * lock_pattern_password
     */
    public static String getLockPatternPassword() {
        return SettingsCursorReader.readString(querySetting("lock_pattern_password"));
    }

    /**
     * lock_avatar_base_64
     */
    public static String getLockAvatarBase64() {
        return SettingsCursorReader.readString(querySetting("lock_avatar_base_64"));
    }

    /**
     * selected_lock_screen_theme
     */
    public static int getSelectedLockScreenTheme() {
        return SettingsCursorReader.readInt(querySetting("selected_lock_screen_theme"));
    }

    /**
     * selected_wallpaper
     */
    public static Wallpaper getSelectedWallpaper() {
        // Despite the variable name, the stored value is the Gson JSON written by
        // saveSelectedWallpaper.
        String wallpaperBase64 = SettingsCursorReader.readString(querySetting("selected_wallpaper"));

        Wallpaper selectedWallpaper = null;

        // An empty or missing value, or JSON that Gson cannot parse, yields null, so callers must
        // handle having no selection.
        if (!TextUtils.isEmpty(wallpaperBase64)) {
            try {
                selectedWallpaper = new Gson().fromJson(wallpaperBase64, Wallpaper.class);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return selectedWallpaper;
    }

    /**
     * Serializes with Gson and inserts under selected_wallpaper, the same form
     * getSelectedWallpaper parses back.
     */
    public static void saveSelectedWallpaper(Wallpaper wallpaper) {
        String json = new Gson().toJson(wallpaper);

        ContentValues values = new ContentValues();
        // Each provider write in this class puts its payload under the "value" column of the
        // inserted row.
        values.put("value", json);
        Uri uri = Uri.parse("content://com.drarivo.suite.lockscreen.i18n_beta.provider.SettingsProvider/selected_wallpaper");
        appContext.getContentResolver().insert(uri, values);
    }

    /**
     * Joins package names with commas, so ["a.b", "c.d"] gives "a.b,c.d" and an empty list gives
     * an empty string. getSmartStartApps splits on the same comma, so a name containing a comma
     * would come back as two entries.
     */
    public static void saveSmartStartApps(List<String> pkgNames) {
        StringBuilder builder = new StringBuilder();
        for(int i = 0; i < pkgNames.size(); i ++) {
            if(i > 0) {
                builder.append(",");
            }
            builder.append(pkgNames.get(i));
        }

        ContentValues values = new ContentValues();
        values.put("value", builder.toString());
        Uri uri = Uri.parse("content://com.drarivo.suite.lockscreen.i18n_beta.provider.SettingsProvider/smart_start_apps");
        appContext.getContentResolver().insert(uri, values);
    }

    /**
     * Writes the one-shot flag that consumeLockedTemporary reads and clears.
     */
    public static void setLockedTemporary(boolean locked) {
        ContentValues values = new ContentValues();
        values.put("value", locked);
        Uri uri = Uri.parse("content://com.drarivo.suite.lockscreen.i18n_beta.provider.SettingsProvider/locked_temporary");
        appContext.getContentResolver().insert(uri, values);
    }

    /**
     * Returns true at most once per setLockedTemporary(true): a true read is cleared at once by
     * writing false, so the next call returns false. The read and the clear are two separate
     * provider calls.
     */
    public static boolean consumeLockedTemporary() {
        boolean locked = SettingsCursorReader.readBoolean(querySetting("locked_temporary"));
        if(locked) {
            setLockedTemporary(false);
        }
        return locked;
    }

    /**
     * date_language_local
     */
    private static String getDateLanguageLocal() {
        return SettingsCursorReader.readString(querySetting("date_language_local"));
    }

    public static Locale getLocale() {
        String dateLanuageLocal = getDateLanguageLocal();
        // A null or empty value means the device default. Otherwise the value is used as a
        // language only, so "fr" or "fr_FR" gives Locale("fr") with no country.
        if (dateLanuageLocal == null || dateLanuageLocal.equals("")) {
            return Locale.getDefault();
        } else {
            return new Locale(dateLanuageLocal.split("_")[0]);
        }
    }

    /**
     * lock_color_theme
     */
    public static int[] getLockColorTheme() {
        // With no stored value the theme falls back to ThemeUtils.getDefaultColors(). Otherwise
        // the value is a comma list of ints, so "1,2,3" gives {1, 2, 3}.
        String themeColors = SettingsCursorReader.readString(querySetting("lock_color_theme"));
        int[] colors;

        if(TextUtils.isEmpty(themeColors)) {
            colors = ThemeUtils.getDefaultColors();
        } else {
            String[] strArr = themeColors.split(",");
            colors = new int[strArr.length];
            for (int i = 0; i < strArr.length; i++) {
                // Nothing here catches the NumberFormatException that Integer.parseInt throws on a
                // non-numeric entry, so it leaves this method.
                colors[i] = Integer.parseInt(strArr[i]);
            }
        }

        return colors;
    }
	
    /**
     * lock_pattern_visible
     */
	public static boolean isLockPatternVisible() {
        return SettingsCursorReader.readBoolean(querySetting("lock_pattern_visible"));
	}
	
	/**
     * tactile_feedback_enabled
     */
	public static boolean isTactileFeedbackEnabled() {
		return SettingsCursorReader.readBoolean(querySetting("tactile_feedback_enabled"));
	}

    /**
     * show_smart_start_button_on_screen
     */
    public static boolean isSmartStartButtonShown() {
        return SettingsCursorReader.readBoolean(querySetting("show_smart_start_button_on_screen"));
    }

    /**
     * smart_start_apps
     */
    public static List<String> getSmartStartApps() {
        ArrayList<String> listApps = new ArrayList<String>();
        String appsValue = SettingsCursorReader.readString(querySetting("smart_start_apps"));
        // An empty or missing value gives an empty list rather than null. The split keeps the
        // stored order and any duplicates.
        if(!TextUtils.isEmpty(appsValue)) {
            String[] appsPkgArra = appsValue.split(",");
            listApps.addAll(Arrays.asList(appsPkgArra));
        }
        return listApps;
    }

    /**
     * sms_msg_show_content
     */
    public static boolean isSmsShowContent() {
        return SettingsCursorReader.readBoolean(querySetting("sms_msg_show_content"));
    }

    /**
     * is_lock_sound_on
     */
    public static boolean isLockSoundOn() {
        return SettingsCursorReader.readBoolean(querySetting("is_lock_sound_on"));
    }

    /**
     * delay_lock_time
     */
    public static int getDelayLockTime() {
        return SettingsCursorReader.readInt(querySetting("delay_lock_time"));
    }

    /**
     * upgrade_info
     */
    public static UpdateInfo getUpgradeInfo() {
		// Falls back to UpdateInfo.empty() when nothing is stored or when any exception comes out
		// of parsing the JSON.
		String jsonStr = SettingsCursorReader.readString(querySetting("upgrade_info"));

        if(!TextUtils.isEmpty(jsonStr)) {
            try {
                return UpdateInfo.fromJson(new JSONObject(jsonStr));
            } catch(Exception e) {
                //ignore
            }
        }

        return UpdateInfo.empty();
    }

    /**
     * is_use_24_hour
     */
    public static boolean isUse24HourFormat() {
        return SettingsCursorReader.readBoolean(querySetting("is_use_24_hour"));
    }

    /**
     * manual_set_wallpaper_date
     */
    public static void saveManualWallpaperDate(Date date) {
        // Locale.US keeps the yyyy-MM-dd digits ASCII whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String dateValue = sdf.format(date);

        ContentValues values = new ContentValues();
        values.put("value", dateValue);
        Uri uri = Uri.parse("content://com.drarivo.suite.lockscreen.i18n_beta.provider.SettingsProvider/manual_set_wallpaper_date");
        appContext.getContentResolver().insert(uri, values);
    }

    /**
     * upgrade_check_date
     */
    public static boolean isUpgradeCheckDue() {
        String latestCheckDate = PrefsStore.getInstance(appContext).getString("upgrade_check_date", "");
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
        // Both sides are fixed-width yyyy-MM-dd strings, so string order equals calendar order. A
        // stored earlier day compares below today and a check is due, while a stored today returns
        // false until the date changes.
        return latestCheckDate.compareTo(currentDate) < 0;
    }

    /**
     * Callers must pass the same yyyy-MM-dd format, or the string comparison in isUpgradeCheckDue
     * no longer follows calendar order.
     */
    public static void setUpgradeCheckDate(String checkDate) {
        PrefsStore.getInstance(appContext).putString("upgrade_check_date", checkDate);
    }

	//
    // Non-Settings stuff
    //

    /**
     * last_lock_time
     */
    public static long getLastLockTime() {
        // Values from here on live in PrefsStore, not the settings provider. The getters return 0
        // or an empty string when nothing was saved.
        return PrefsStore.getInstance(appContext).getLong("last_lock_time", 0L);
    }
    
    public static void setLastLockTime(long time) {
        PrefsStore.getInstance(appContext).putLong("last_lock_time", time);
    }

    /**
     * global_config_query_time
     */
    public static long getGlobalConfigQueryTime() {
        return PrefsStore.getInstance(appContext).getLong("global_config_query_time", 0L);
    }

    public static void setGlobalConfigQueryTime(long time) {
        PrefsStore.getInstance(appContext).putLong("global_config_query_time", time);
    }

    /**
     * global_config_query_data
     */
    public static String getGlobalConfigQueryData() {
        return PrefsStore.getInstance(appContext).getString("global_config_query_data", "");
    }

    public static void setGlobalConfigQueryData(String data) {
        PrefsStore.getInstance(appContext).putString("global_config_query_data", data);
    }

    public static String getGlobalConfigControlPanelRead() {
        return PrefsStore.getInstance(appContext).getString("global_config_control_panel_read", "");
    }

    public static void setGlobalConfigControlPanelRead(String data) {
        PrefsStore.getInstance(appContext).putString("global_config_control_panel_read", data);
    }

    /**
     * global_config_query_status
     */
    public static int getGlobalConfigQueryStatus() {
        return PrefsStore.getInstance(appContext).getInt("global_config_query_status", 0);
    }

    public static void setGlobalConfigQueryStatus(int status) {
        PrefsStore.getInstance(appContext).putInt("global_config_query_status", status);
    }

    public static final boolean isTipsAlwaysEnabled() {
    	return true;  
    }

    /**
     * Each tips flag reads false until its mark method stores true, and nothing in this class sets
     * it back.
     */
    public static final boolean isUnlockTipsDone() {
        return PrefsStore.getInstance(appContext).getBoolean("unlock_tips_done", false);
    }

    public static void markUnlockTipsDone() {
        PrefsStore.getInstance(appContext).putBoolean("unlock_tips_done", true);
    }

    public static final boolean isControlPanelTipsDone() {
        return PrefsStore.getInstance(appContext).getBoolean("control_panel_tips_done", false);
    }

    public static void markControlPanelTipsDone() {
        PrefsStore.getInstance(appContext).putBoolean("control_panel_tips_done", true);
    }

    public static final boolean isControlPanelSecondTipsDone() {
        return PrefsStore.getInstance(appContext).getBoolean("control_panel_second_tips_done", false);
    }

    public static void markControlPanelSecondTipsDone() {
        PrefsStore.getInstance(appContext).putBoolean("control_panel_second_tips_done",true);
    }
}
