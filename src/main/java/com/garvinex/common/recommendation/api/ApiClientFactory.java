package com.garvinex.common.recommendation.api;

import android.content.Context;

import com.garvinex.common.recommendation.AppListParser;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

/**
 * The recommendation API's client. The host is the system property "lockscreen.server" when set,
 * else the app's server.
 */
public class ApiClientFactory {

    private static final String SERVER = "http://api.lockscreen.example";

    public static RestAdapter createRestAdapter(Context context) {
        return new RestAdapter.Builder()
                .setEndpoint(System.getProperty("lockscreen.server", SERVER))
                .setConverter(new GsonConverter(AppListParser.GSON))
                .build();
    }
}
