package com.garvinex.sdk.analytics.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

/**
 * Posts the log json to the upload URL. The host is the system property "lockscreen.server" when
 * set, else the app's server.
 */
public class UploadClient {

    private static final String SERVER = "http://api.lockscreen.example";
    private static final String UPLOAD_PATH = "/analysis/log/upload/";

    private static final AsyncHttpClient client = new AsyncHttpClient();

    public static void upload(Context context, String appKey, String json, RequestParams params,
                              ResponseHandler handler) {
        params.put("app_key", appKey);
        params.put("logs", json);
        client.post(context, System.getProperty("lockscreen.server", SERVER) + UPLOAD_PATH, params, handler);
    }
}
