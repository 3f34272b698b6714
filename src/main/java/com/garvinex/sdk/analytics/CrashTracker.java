/*
 * Sends a crash report: the error text passes through TextFormatter, CrashJsonBuilder wraps it
 * with the event id, and send dispatches it.
 */
package com.garvinex.sdk.analytics;

import android.content.Context;

import com.garvinex.sdk.analytics.json.CrashJsonBuilder;
import com.garvinex.sdk.analytics.util.TextFormatter;

/**
 *    崩溃异常记录类
 */
public class CrashTracker extends AnalyticsBase {

    public static void trackCrash(final Context context, String eventId, String crashError) {

        send(context, "0", CrashJsonBuilder.build(context, eventId, "0", TextFormatter.format(crashError)));
    }

}
