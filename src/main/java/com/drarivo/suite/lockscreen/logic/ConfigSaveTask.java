package com.drarivo.suite.lockscreen.logic;

import com.drarivo.suite.lockscreen.utils.SettingsStore;

import org.json.JSONObject;

class ConfigSaveTask implements Runnable {
    final GlobalConfigHelper$2 owner;
    final JSONObject config;

    ConfigSaveTask(GlobalConfigHelper$2 globalconfighelper2, JSONObject jsonobject) {
        owner = globalconfighelper2;
        config = jsonobject;
    }

    public void run() {
        if (config.optJSONArray("apps") == null || config.optJSONArray("apps").length() <= 0) {
            SettingsStore.setGlobalConfigQueryData("");
        } else {
            SettingsStore.setGlobalConfigQueryData(config.toString());
        }
        SettingsStore.setGlobalConfigQueryStatus(1);
        SettingsStore.setGlobalConfigQueryTime(System.currentTimeMillis());
    }
}
