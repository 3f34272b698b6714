/*
 * Opens the app selection screen from the settings fragment on click, with no extras on the
 * intent.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.Intent;
import android.view.View;

import com.drarivo.suite.lockscreen.activity.SelectAppsActivity;

class SelectAppsClickListener implements View.OnClickListener {

    final SettingsFragment host;

    SelectAppsClickListener(final SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        final Intent i = new Intent(host.getActivity(), SelectAppsActivity.class);
        host.startActivity(i);
    }
}
