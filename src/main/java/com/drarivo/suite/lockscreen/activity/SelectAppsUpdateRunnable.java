package com.drarivo.suite.lockscreen.activity;

/**
 * Loads the app groups for the activity's mode on the worker thread.
 */
class SelectAppsUpdateRunnable implements Runnable {
    final SelectAppsActivity activity;

    SelectAppsUpdateRunnable(SelectAppsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.mode == AppStartMode.SMART_START_APP) {
            activity.loadSmartStartAppGroups();
        } else {
            activity.loadDefaultAppGroups();
        }
    }
}
