/*
 * Runnable that clears any pattern drawn on the pattern lock settings screen's pattern view when
 * it runs.
 */
package com.drarivo.suite.lockscreen.activity;

class LockPatternResetRunnable implements Runnable {
    final SettingLockPatternActivity activity;

    LockPatternResetRunnable(SettingLockPatternActivity settingLockPatternActivity) {
        this.activity = settingLockPatternActivity;
    }

    @Override
    public void run() {
        activity.patternView.clearPattern();
    }
}
