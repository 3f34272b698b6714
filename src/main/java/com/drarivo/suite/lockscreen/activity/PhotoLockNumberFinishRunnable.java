/*
 * Runnable that closes the photo number lock settings activity each time it is run, with no other
 * effect.
 */
package com.drarivo.suite.lockscreen.activity;

class PhotoLockNumberFinishRunnable implements Runnable {
    final SettingLockNumberWithPhotoActivity activity;

    PhotoLockNumberFinishRunnable(SettingLockNumberWithPhotoActivity settingLockNumberWithPhotoActivity) {
        this.activity = settingLockNumberWithPhotoActivity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}
