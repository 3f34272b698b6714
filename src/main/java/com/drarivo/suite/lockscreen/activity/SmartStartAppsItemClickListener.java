/*
 * Handles taps on the smart start app grid. It logs the tapped entry from the shortcut list. Only
 * the "add" entry opens the app picker, in smart start mode, for a result; taps on other entries
 * are only logged.
 */
package com.drarivo.suite.lockscreen.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garvinex.suite.utils.log.Logger;

class SmartStartAppsItemClickListener implements AdapterView.OnItemClickListener {
    final SettingSmartStartAppsActivity activity;

    SmartStartAppsItemClickListener(SettingSmartStartAppsActivity settingSmartStartAppsActivity) {
        this.activity = settingSmartStartAppsActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Logger.debug("pkg:" + (String) this.activity.shortcutApps.get(i));
        if ("add".equals(activity.shortcutApps.get(i))) {
            Intent intent = new Intent(activity.getContext(), SelectAppsActivity.class);
            intent.putExtra("extra_mode", AppStartMode.SMART_START_APP);
            // The picker's reply returns to the smart start activity under request code 10.
            this.activity.startActivityForResult(intent, 10);
        }
    }
}
