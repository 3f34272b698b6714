/*
 * Builds "event" logs with eventLabel as event_id and the given params; the label is either a
 * plain string or the name of an EventData constant.
 */
package com.garvinex.sdk.analytics.json;

import android.content.Context;

import com.garvinex.sdk.analytics.model.EventData;

import java.util.Map;

public class EventJsonBuilder {

    public static String build(Context context, String eventLabel, EventData eventData,
                               Map<String, String> params, String appKey) {
        // eventData must be non-null; its constant name becomes the label.
        return build(context, eventLabel, eventData.name(), params, appKey);
    }

    public static String build(Context context, String eventLabel, String label,
                               Map<String, String> params, String appKey) {
        return LogJsonUtils.build(context, "event", eventLabel, label, params, appKey, null);
    }
}
