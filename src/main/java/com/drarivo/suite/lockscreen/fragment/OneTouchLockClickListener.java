/*
 * Logs the click, then launches the one-touch lock package when it is installed, and otherwise
 * opens its store listing.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.Intent;
import android.view.View;

import com.garvinex.suite.utils.app.AppInfo;
import com.drarivo.suite.lockscreen.utils.Analytics;

class OneTouchLockClickListener implements View.OnClickListener {

    final SettingsFragment host;

    OneTouchLockClickListener(final SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEvent("ClickOneTouchLockScreenFromSettingHome");
        // The install check and the launch use the same package name. The fallback URL repeats it
        // as the id parameter with a percent-encoded referrer, the same pattern as
        // AirLockClickListener.
        if (AppInfo.isInstalled(host.getActivity(), "com.garvinex.suite.touchlock")) {
            final Intent i = AppInfo.getLaunchIntent(host.getActivity(), "com.garvinex.suite.touchlock");
            host.getActivity().startActivity(i);
        } else {
            SettingsFragment.openPlayStoreUrl(host.getActivity(),
                    "https://play.google.com/store/apps/details?id=com.garvinex.suite.touchlock&referrer=utm_source%3Dzui_lock");
        }
    }
}
