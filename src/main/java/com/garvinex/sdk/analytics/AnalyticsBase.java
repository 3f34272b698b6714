/*
 * Shared base for the trackers. send starts an UploadThread for a non-empty JSON payload, and
 * cacheLog starts a CacheLogThread that stores a payload for later.
 */
package com.garvinex.sdk.analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 *   日志记录基类
 *
 *   @description
 *       请以EventLogger、EventTracker或ErrorTracker子类使用
 */
abstract class AnalyticsBase {

    protected static void send(Context context, String appKey, String json) {

        if (!TextUtils.isEmpty(json)) {
            // The main-looper handler lets UploadThread pass the HTTP call back to the main
            // thread.
            Handler handler = new Handler(Looper.getMainLooper());
            new UploadThread(context, json, handler, appKey).start();
        }
    }

    public static void cacheLog(Context context, String json) {
        new CacheLogThread(json, context).start();
    }

}
