package com.garvinex.sdk.analytics.json;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONTokener;

import java.util.Map;

/**
 * One log for many names at once, e.g. every app id shown on a page.
 */
public class BatchJsonBuilder {

    public static String build(Context context, Map<String, String> contentMap, String appKey) {
        return LogJsonUtils.build(context, "batch", null, null, null, appKey,
                new JSONArray(contentMap.keySet()));
    }

    /**
     * json is kept as the log's content, parsed when it is valid json.
     */
    public static String build(Context context, String json, String appKey, String label) {
        Object content = json;
        try {
            content = new JSONTokener(json).nextValue();
        } catch (Exception e) {
        }
        return LogJsonUtils.build(context, "batch", null, label, null, appKey, content);
    }
}
