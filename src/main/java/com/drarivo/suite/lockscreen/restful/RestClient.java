/*
 * Builds Retrofit RestAdapters for the lock screen API, each with a RequestParamsInterceptor bound
 * to the caller's context and a JSON converter. The one-argument createAdapter reads the endpoint
 * from the "lockscreen.server" system property, falls back to ENDPOINT, and then delegates to the
 * two-argument form.
 */
package com.drarivo.suite.lockscreen.restful;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import retrofit.RestAdapter;

public class RestClient {

    private static final String ENDPOINT = "http://api.lockscreen.example";

    public static RestAdapter createAdapter(Context context) {
        // The system property "lockscreen.server" points runs at another server (e.g. the stand-in).
        return createAdapter(context, System.getProperty("lockscreen.server", ENDPOINT));
    }

    public static RestAdapter createAdapter(Context context, String endpoint) {
        RequestParamsInterceptor requestInterceptor = new RequestParamsInterceptor(context);
        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setRequestInterceptor(requestInterceptor)
                .setConverter(new JsonConverter())
                .setEndpoint(endpoint);
        return builder.build();
    }

    /**
     * Reads the default display size as "widthxheight", for example "1080x1920". This works only
     * when the context is an Activity, because the window manager comes from the activity; any
     * other context yields an empty result.
     */
    static String getScreenResolution(Context context) {

        String resolution = "";
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            resolution = metrics.widthPixels + "x" + metrics.heightPixels;
        }

        return resolution;
    }
}
