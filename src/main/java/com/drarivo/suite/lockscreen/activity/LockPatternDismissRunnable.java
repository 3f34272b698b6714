/*
 * Runnable that finishes the pattern lock settings activity when it runs and does nothing else.
 */
package com.drarivo.suite.lockscreen.activity;

class LockPatternDismissRunnable implements Runnable {
    final SettingLockPatternActivity activity;

    LockPatternDismissRunnable(SettingLockPatternActivity settingLockPatternActivity) {
        this.activity = settingLockPatternActivity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}
