/*
 * Builds a "crash" log with the event id and the crash text as content, no label or params.
 */
package com.garvinex.sdk.analytics.json;

import android.content.Context;

public class CrashJsonBuilder {

    public static String build(Context context, String eventId, String appKey, String crash) {
        return LogJsonUtils.build(context, "crash", eventId, null, null, appKey, crash);
    }
}
