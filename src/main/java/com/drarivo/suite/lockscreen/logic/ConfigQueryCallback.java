/*
 * A Retrofit callback for the config query. It handles neither outcome itself; each one is passed
 * as a task to GlobalConfigHelper's executor.
 */
package com.drarivo.suite.lockscreen.logic;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ConfigQueryCallback implements Callback<JSONObject> {
    final GlobalConfigHelper helper;

    ConfigQueryCallback(GlobalConfigHelper helper) {
        this.helper = helper;
    }

    public void failure(RetrofitError error) {
        helper.executor.execute(new ConfigFailTask(this));
    }

    public void success(JSONObject config, Response response) {
        helper.executor.execute(new ConfigSaveTask(this, config));
    }
}
