/*
 * Keeps two upload values in the private "analysis_upload" preferences. Only last_upload_time is
 * written here, so upload_interval reads its one-hour default until that key exists.
 */
package com.garvinex.sdk.analytics.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * When the logs went up last, and how long events are only cached after that.
 */
public class UploadPrefs {

    private static final long DEFAULT_UPLOAD_INTERVAL = 60 * 60 * 1000L;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("analysis_upload", Context.MODE_PRIVATE);
    }

    public static long getLastUploadTime(Context context) {
        // 0 until a time has been saved.
        return prefs(context).getLong("last_upload_time", 0);
    }

    public static void setLastUploadTime(Context context, long time) {
        // commit writes synchronously, so the time is stored when this returns.
        prefs(context).edit().putLong("last_upload_time", time).commit();
    }

    public static long getUploadInterval(Context context) {
        return prefs(context).getLong("upload_interval", DEFAULT_UPLOAD_INTERVAL);
    }
}
