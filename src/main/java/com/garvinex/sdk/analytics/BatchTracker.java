/*
 * Reports a batch of event names through BatchJsonBuilder and the shared send path, given either
 * as a list that is turned into a map or as prebuilt JSON.
 */
package com.garvinex.sdk.analytics;

import android.content.Context;

import com.garvinex.sdk.analytics.json.BatchJsonBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 *   日志记录  --  事件记录类
 */
public class BatchTracker extends AnalyticsBase {

    public static void trackBatch(Context context, List<String> names) {

        Map<String, String> contentMap = new HashMap<String, String>();
        // Each name becomes a key with a null value, and duplicate names collapse into one entry,
        // so [a, a, b] yields two keys.
        for (int i = 0, size = names.size(); i < size; ++i) {
            contentMap.put(names.get(i), null);
        }

        send(context, "0", BatchJsonBuilder.build(context, contentMap, "0"));
    }

    public static void trackBatch(Context context, String json) {
        send(context, "0", BatchJsonBuilder.build(context, json, "0", null));
    }
}
