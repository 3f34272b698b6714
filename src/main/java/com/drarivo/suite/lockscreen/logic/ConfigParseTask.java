/*
 * Wraps one call to GlobalConfigHelper.parseConfig with its context, cached JSON string and
 * callback, so it can run on the helper's executor instead of the caller's thread.
 */
package com.drarivo.suite.lockscreen.logic;

import android.content.Context;

import retrofit.Callback;

class ConfigParseTask implements Runnable {
    final GlobalConfigHelper helper;
    final Context context;
    final String json;
    final Callback callback;

    ConfigParseTask(GlobalConfigHelper globalconfighelper, Context context1, String s, Callback callback1) {
        helper = globalconfighelper;
        context = context1;
        json = s;
        callback = callback1;
    }

    public void run() {
        helper.parseConfig(context, json, callback);
    }
}
