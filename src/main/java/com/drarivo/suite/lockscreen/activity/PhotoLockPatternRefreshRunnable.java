/*
 * Runnable that clears the pattern currently drawn on the photo pattern lock settings screen's
 * pattern view whenever it runs.
 */
package com.drarivo.suite.lockscreen.activity;

class PhotoLockPatternRefreshRunnable implements Runnable {
    final SettingLockPatternWithPhotoActivity activity;

    PhotoLockPatternRefreshRunnable(SettingLockPatternWithPhotoActivity settingLockPatternWithPhotoActivity) {
        this.activity = settingLockPatternWithPhotoActivity;
    }

    @Override
    public void run() {
        activity.patternView.clearPattern();
    }
}
