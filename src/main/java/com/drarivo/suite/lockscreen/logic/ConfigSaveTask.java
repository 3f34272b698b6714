/*
 * Records a successful global config query: the JSON is cached only when it has a non-empty apps
 * array, then status 1 and the current time are saved so loadConfig waits a full day.
 */
package com.drarivo.suite.lockscreen.logic;

import com.drarivo.suite.lockscreen.utils.SettingsStore;

import org.json.JSONObject;

class ConfigSaveTask implements Runnable {
    final ConfigQueryCallback owner;
    final JSONObject config;

    ConfigSaveTask(ConfigQueryCallback callback, JSONObject config) {
        owner = callback;
        this.config = config;
    }

    public void run() {
        // A missing or empty apps array caches an empty string, which parseConfig answers with the
        // default entry.
        if (config.optJSONArray("apps") == null || config.optJSONArray("apps").length() <= 0) {
            SettingsStore.setGlobalConfigQueryData("");
        } else {
            SettingsStore.setGlobalConfigQueryData(config.toString());
        }
        SettingsStore.setGlobalConfigQueryStatus(1);
        SettingsStore.setGlobalConfigQueryTime(System.currentTimeMillis());
    }
}
