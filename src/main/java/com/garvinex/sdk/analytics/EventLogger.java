/*
 * Sends a named event with key-value parameters, which MapJsonBuilder builds into JSON and send
 * dispatches.
 */
package com.garvinex.sdk.analytics;

import android.content.Context;

import com.garvinex.sdk.analytics.json.MapJsonBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 *
 *   日志记录  --  事件记录类
 *  
 *   @description
 *        请以EventLogger、EventTracker或ErrorTracker子类使用
 */
public class EventLogger extends AnalyticsBase {

    public static void logEvent(Context context, String eventId, Map<String, String> params) {
        send(context, "0", MapJsonBuilder.build(context, eventId, null, params));
    }

    public static void logEvent(Context context, String eventId) {
        // This overload passes an empty map instead of null, so MapJsonBuilder receives a map to
        // read.
        send(context, "0", MapJsonBuilder.build(context, eventId, null, new HashMap<String, String>()));
    }


}
