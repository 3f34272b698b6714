/*
 * Logs the click, then launches the companion lock package if it is installed, and otherwise opens
 * its store listing.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.Intent;
import android.view.View;

import com.garvinex.suite.utils.app.AppInfo;
import com.drarivo.suite.lockscreen.utils.Analytics;

class AirLockClickListener implements View.OnClickListener {

    final SettingsFragment host;

    AirLockClickListener(final SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEvent("ClickAirLockScreenFromSettingHome");
        // The fallback URL repeats the package name as its id and carries a percent-encoded
        // referrer, so the referrer stays one query parameter.
        if (AppInfo.isInstalled(host.getActivity(), "com.drarivo.suite.magiclocker")) {
            final Intent i = AppInfo.getLaunchIntent(host.getActivity(), "com.drarivo.suite.magiclocker");
            host.getActivity().startActivity(i);
        } else {
            SettingsFragment.openPlayStoreUrl(host.getActivity(),
                    "https://play.google.com/store/apps/details?id=com.drarivo.suite.magiclocker&referrer=utm_source%3Dzui_lock");
        }
    }
}
