/*
 * On click, calls SettingSmartStartAppsActivity.access$4000 with false, just as
 * SmartStartAppsClickListener does.
 */
package com.drarivo.suite.lockscreen.activity;

import android.view.View;

class SmartStartAppsSecondClickListener implements View.OnClickListener {
    final SettingSmartStartAppsActivity activity;

    SmartStartAppsSecondClickListener(SettingSmartStartAppsActivity settingSmartStartAppsActivity) {
        this.activity = settingSmartStartAppsActivity;
    }

    @Override
    public void onClick(View view) {
        SettingSmartStartAppsActivity.access$4000(this.activity, false);
    }
}
