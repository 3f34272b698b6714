package com.drarivo.suite.lockscreen.logic;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class GlobalConfigHelper$2 implements Callback<JSONObject> {
    final GlobalConfigHelper helper;

    GlobalConfigHelper$2(GlobalConfigHelper globalconfighelper) {
        helper = globalconfighelper;
    }

    public void failure(RetrofitError retrofiterror) {
        helper.executor.execute(new ConfigFailTask(this));
    }

    public void success(JSONObject jsonobject, Response response) {
        helper.executor.execute(new ConfigSaveTask(this, jsonobject));
    }
}
