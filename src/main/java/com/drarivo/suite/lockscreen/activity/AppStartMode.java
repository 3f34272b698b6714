package com.drarivo.suite.lockscreen.activity;

/**
 * Which list SelectAppsActivity edits, passed as the "extra_mode" extra: the smart-start shortcuts
 * or the apps whose notifications show on the lock screen.
 */
public enum AppStartMode {
    SMART_START_APP, NOTIFY_APP
}
