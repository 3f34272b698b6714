/*
 * Runnable that finishes the number lock settings activity when it runs and does nothing else.
 */
package com.drarivo.suite.lockscreen.activity;

class LockNumberDismissRunnable implements Runnable {
    final SettingLockNumberActivity activity;

    LockNumberDismissRunnable(SettingLockNumberActivity settingLockNumberActivity) {
        this.activity = settingLockNumberActivity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
