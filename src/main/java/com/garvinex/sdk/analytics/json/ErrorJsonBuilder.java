/*
 * Builds an "error" log with eventLabel as event_id, the label, no params or content.
 */
package com.garvinex.sdk.analytics.json;

import android.content.Context;

public class ErrorJsonBuilder {

    public static String build(Context context, String eventLabel, String appKey, String label) {
        return LogJsonUtils.build(context, "error", eventLabel, label, null, appKey, null);
    }
}
