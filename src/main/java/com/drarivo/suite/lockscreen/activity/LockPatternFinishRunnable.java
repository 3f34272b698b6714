/*
 * Runnable that closes the pattern lock settings activity when it runs and has no other effect.
 */
package com.drarivo.suite.lockscreen.activity;

class LockPatternFinishRunnable implements Runnable {
    final SettingLockPatternActivity activity;

    LockPatternFinishRunnable(SettingLockPatternActivity settingLockPatternActivity) {
        this.activity = settingLockPatternActivity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}
