package com.garvinex.sdk.analytics.json;

import android.content.Context;
import android.text.TextUtils;

import com.garvinex.sdk.analytics.greendao.AnalysisModel;
import com.garvinex.suite.utils.app.AppInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * The log format shared by the builders, the upload body and the server's answer.
 */
public class LogJsonUtils {

    /**
     * One log: {type, event_id, label, params, app_key, package, version_code, time}. Returns null
     * when the json can't be built, which send() drops.
     */
    static String build(Context context, String type, String eventId, String label,
                        Map<String, String> params, String appKey, Object content) {
        try {
            JSONObject log = new JSONObject();
            log.put("type", type);
            log.put("event_id", eventId);
            log.put("label", label);
            if (params != null) {
                log.put("params", new JSONObject(params));
            }
            log.put("content", content);
            log.put("app_key", appKey);
            log.put("package", context.getPackageName());
            log.put("version_code", AppInfo.getVersionCode(context));
            log.put("time", System.currentTimeMillis());
            return log.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * {"logs":[cached..., newJson]}: the cached logs in their order, the new event last.
     */
    public static String buildUploadJson(List<AnalysisModel> models, String newJson) {
        JSONArray logs = new JSONArray();
        try {
            for (AnalysisModel model : models) {
                // An empty cached log (the control panel caches one) carries no event.
                if (!TextUtils.isEmpty(model.getLogJsonStr())) {
                    logs.put(new JSONObject(model.getLogJsonStr()));
                }
            }
            logs.put(new JSONObject(newJson));
            return new JSONObject().put("logs", logs).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The server answers {"result": true} when it has stored the logs. Anything else gives false
     * or null.
     */
    public static Object parseResult(String raw) {
        try {
            Object result = new JSONObject(raw).opt("result");
            return result instanceof Boolean ? result : null;
        } catch (Exception e) {
            return null;
        }
    }
}
