package com.drarivo.suite.lockscreen.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the Twitter access token that sign-in returns; SettingsFragment opens the share screen
 * once one is stored and the sign-in screen (TwitterOAuthActivity) while none is.
 */
public class TwitterTokenStore {
    private static final String PREFS = "twitter";
    private static final String KEY_TOKEN = "access_token";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Null while nobody has signed in.
     */
    public static String getAccessToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, null);
    }

    public static void setAccessToken(Context context, String token) {
        prefs(context).edit().putString(KEY_TOKEN, token).apply();
    }
}
