/*
 * Runnable that closes the number lock settings activity when it runs and has no other effect.
 */
package com.drarivo.suite.lockscreen.activity;

class LockNumberFinishRunnable implements Runnable {
    final SettingLockNumberActivity activity;

    LockNumberFinishRunnable(SettingLockNumberActivity settingLockNumberActivity) {
        this.activity = settingLockNumberActivity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
