package com.drarivo.suite.lockscreen.logic;

import com.drarivo.suite.lockscreen.utils.SettingsStore;

class ConfigFailTask implements Runnable {
    final GlobalConfigHelper$2 owner;

    ConfigFailTask(GlobalConfigHelper$2 globalconfighelper2) {
        owner = globalconfighelper2;
    }

    public void run() {
        SettingsStore.setGlobalConfigQueryStatus(0);
        SettingsStore.setGlobalConfigQueryTime(System.currentTimeMillis());
    }
}
