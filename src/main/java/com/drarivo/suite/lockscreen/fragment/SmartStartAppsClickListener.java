/*
 * Opens the settings screen for choosing smart-start apps, started from the fragment with no
 * extras attached.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.Intent;
import android.view.View;

import com.drarivo.suite.lockscreen.activity.SettingSmartStartAppsActivity;

class SmartStartAppsClickListener implements View.OnClickListener {

    final SettingsFragment host;

    SmartStartAppsClickListener(final SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(host.getActivity(), SettingSmartStartAppsActivity.class);
        host.startActivity(intent);
    }
}
