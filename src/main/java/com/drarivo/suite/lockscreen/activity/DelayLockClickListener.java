/*
 * Opens the delay-lock settings screen from the lock security detail screen when the attached view
 * is clicked.
 */
package com.drarivo.suite.lockscreen.activity;

import android.content.Intent;
import android.view.View;

class DelayLockClickListener implements View.OnClickListener {
    final SettingLockSecurityDetailActivity activity;

    DelayLockClickListener(SettingLockSecurityDetailActivity settingLockSecurityDetailActivity) {
        this.activity = settingLockSecurityDetailActivity;
    }

    @Override
    public void onClick(View view) {
        // The reply from the delay-lock screen comes back to the detail activity under request
        // code 100.
        this.activity.startActivityForResult(new Intent(activity.getContext(), SettingDelayLockActivity.class), 100);
    }
}
