/*
 * When clicked, asks the lock security detail activity which screen to open and starts that screen
 * for a result.
 */
package com.drarivo.suite.lockscreen.activity;

import android.view.View;

class LockSecurityLaunchClickListener implements View.OnClickListener {
    final SettingLockSecurityDetailActivity activity;

    LockSecurityLaunchClickListener(SettingLockSecurityDetailActivity settingLockSecurityDetailActivity) {
        this.activity = settingLockSecurityDetailActivity;
    }

    @Override
    public void onClick(View view) {
        // The activity supplies both the intent and the request code, so the reply arrives under
        // whatever code it chose.
        LaunchRequest buildLockTarget = activity.buildLockTarget();
        this.activity.startActivityForResult(buildLockTarget.intent, buildLockTarget.requestCode);
    }
}
