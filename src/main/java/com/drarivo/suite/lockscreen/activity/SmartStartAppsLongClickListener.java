/*
 * On long click, calls access$4000 on the smart start activity with true.
 */
package com.drarivo.suite.lockscreen.activity;

import android.view.View;

class SmartStartAppsLongClickListener implements View.OnLongClickListener {
    final SettingSmartStartAppsActivity activity;

    SmartStartAppsLongClickListener(SettingSmartStartAppsActivity settingSmartStartAppsActivity) {
        this.activity = settingSmartStartAppsActivity;
    }

    @Override
    public boolean onLongClick(View view) {
        SettingSmartStartAppsActivity.access$4000(this.activity, true);
        // Returning false reports the long click as not consumed, so the view's other handling can
        // still run.
        return false;
    }
}
