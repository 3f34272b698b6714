/*
 * Turns an event id, label and string parameter map into an analytics log JSON string.
 */
package com.garvinex.sdk.analytics.json;

import android.content.Context;

import java.util.Map;

public class MapJsonBuilder {

    public static String build(Context context, String eventId, String label, Map<String, String> params) {
        return LogJsonUtils.build(context, "event", eventId, label, params, "0", null);
    }
}
