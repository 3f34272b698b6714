/*
 * Change listener for the first switch on the lock security detail screen. Each change writes the
 * switch's checked state straight to the tactile feedback setting, with no other check.
 */
package com.drarivo.suite.lockscreen.activity;

import android.widget.CompoundButton;

import com.drarivo.suite.lockscreen.utils.SettingsHelper;

class LockSecurityFirstToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SettingLockSecurityDetailActivity activity;

    LockSecurityFirstToggleListener(SettingLockSecurityDetailActivity settingLockSecurityDetailActivity) {
        this.activity = settingLockSecurityDetailActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SettingsHelper.setTactileFeedbackEnabled(z);
    }
}
