package com.garvinex.suite.utils.toggles;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.Locale;
import java.util.UUID;

/**
 * Device facts sent with server requests.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    /**
     * A stable device id: ANDROID_ID, or a random id made once and kept when the device has none.
     */
    public static String getOpenUdid(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences prefs = context.getSharedPreferences("open_udid", Context.MODE_PRIVATE);
        id = prefs.getString("udid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("udid", id).commit();
        }
        return id;
    }

    /**
     * The default locale's language code, for example "en".
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
