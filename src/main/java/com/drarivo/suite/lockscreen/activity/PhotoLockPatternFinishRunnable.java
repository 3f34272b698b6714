/*
 * Runnable that closes the photo pattern lock settings activity each time it runs, with no other
 * effect.
 */
package com.drarivo.suite.lockscreen.activity;

class PhotoLockPatternFinishRunnable implements Runnable {
    final SettingLockPatternWithPhotoActivity activity;

    PhotoLockPatternFinishRunnable(SettingLockPatternWithPhotoActivity settingLockPatternWithPhotoActivity) {
        this.activity = settingLockPatternWithPhotoActivity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}
