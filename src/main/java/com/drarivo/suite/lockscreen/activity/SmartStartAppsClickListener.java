/*
 * On click, calls SettingSmartStartAppsActivity.access$4000 with false, the same call the long
 * click listener makes with true.
 */
package com.drarivo.suite.lockscreen.activity;

import android.view.View;

class SmartStartAppsClickListener implements View.OnClickListener {
    final SettingSmartStartAppsActivity activity;

    SmartStartAppsClickListener(SettingSmartStartAppsActivity settingSmartStartAppsActivity) {
        this.activity = settingSmartStartAppsActivity;
    }

    @Override
    public void onClick(View view) {
        SettingSmartStartAppsActivity.access$4000(this.activity, false);
    }
}
