/*
 * Launches the international package if it is installed, and otherwise opens its store listing
 * with a referrer attached.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.Intent;
import android.view.View;

import com.garvinex.suite.utils.app.AppInfo;

class InternationalAppClickListener implements View.OnClickListener {

    final SettingsFragment host;

    InternationalAppClickListener(final SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // The package name appears in the install check, the launch intent and the store URL, so
        // changing it means changing all three.
        if (AppInfo.isInstalled(host.getActivity(), "com.drarivo.suite.lockscreen.international")) {

            final Intent i = AppInfo.getLaunchIntent(host.getActivity(), "com.drarivo.suite.lockscreen.international");
            host.getActivity().startActivity(i);
        } else {
            SettingsFragment.openPlayStoreUrl(host.getActivity(),
                    "https://play.google.com/store/apps/details?id=com.drarivo.suite.lockscreen.international&referrer=utm_source%3Dbeta");
        }
    }
}
