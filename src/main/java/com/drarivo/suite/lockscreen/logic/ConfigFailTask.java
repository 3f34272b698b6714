/*
 * Records a failed global config query by saving status 0 and the current time, so the next
 * loadConfig waits only the six-hour retry interval.
 */
package com.drarivo.suite.lockscreen.logic;

import com.drarivo.suite.lockscreen.utils.SettingsStore;

class ConfigFailTask implements Runnable {
    final ConfigQueryCallback owner;

    ConfigFailTask(ConfigQueryCallback callback) {
        owner = callback;
    }

    public void run() {
        SettingsStore.setGlobalConfigQueryStatus(0);
        SettingsStore.setGlobalConfigQueryTime(System.currentTimeMillis());
    }
}
