/*
 * Removes one app from the smart start shortcuts when its delete control is clicked, then makes
 * sure an "add" slot is present.
 */
package com.drarivo.suite.lockscreen.activity;

import android.view.View;

class SmartStartAppRemoveClickListener implements View.OnClickListener {
    final SettingSmartStartAppsActivity activity;
    final String packageName;

    SmartStartAppRemoveClickListener(SettingSmartStartAppsActivity settingSmartStartAppsActivity, String str) {
        this.activity = settingSmartStartAppsActivity;
        this.packageName = str;
    }

    @Override
    public void onClick(View view) {
        // The shortcut list and the grid share positions, so the index found in the list also
        // picks the grid cell to remove.
        int indexOf = this.activity.shortcutApps.indexOf(this.packageName);
        this.activity.shortcutApps.remove(indexOf);
        this.activity.appGrid.removeViewAt(indexOf);
        // At most one "add" entry is added here. If none is left, one is appended to both the list
        // and the grid so their positions still match.
        if (!this.activity.shortcutApps.contains("add")) {
            this.activity.shortcutApps.add("add");
            this.activity.appGrid.addView(SettingSmartStartAppsActivity.access$3800(this.activity, "add"));
        }
    }
}
