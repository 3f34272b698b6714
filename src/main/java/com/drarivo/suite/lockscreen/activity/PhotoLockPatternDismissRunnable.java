/*
 * Runnable that finishes the photo pattern lock settings activity when it runs and does nothing
 * more.
 */
package com.drarivo.suite.lockscreen.activity;

class PhotoLockPatternDismissRunnable implements Runnable {
    final SettingLockPatternWithPhotoActivity activity;

    PhotoLockPatternDismissRunnable(SettingLockPatternWithPhotoActivity settingLockPatternWithPhotoActivity) {
        this.activity = settingLockPatternWithPhotoActivity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}
