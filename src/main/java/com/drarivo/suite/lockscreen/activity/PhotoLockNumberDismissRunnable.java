/*
 * Runnable that finishes the photo number lock settings activity when it runs and does nothing
 * more.
 */
package com.drarivo.suite.lockscreen.activity;

class PhotoLockNumberDismissRunnable implements Runnable {
    final SettingLockNumberWithPhotoActivity activity;

    PhotoLockNumberDismissRunnable(SettingLockNumberWithPhotoActivity settingLockNumberWithPhotoActivity) {
        this.activity = settingLockNumberWithPhotoActivity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}
