/*
 * Logs the click, then opens the auto-start settings for this app and posts a matching guide
 * window.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

import com.garvinex.suite.utils.toggles.DeviceUtils;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.DeviceAdminUtils;
import com.drarivo.suite.lockscreen.utils.Toaster;

class EnableAutoRunClickListener implements View.OnClickListener {

    final SettingsFragment host;

    EnableAutoRunClickListener(final SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEvent("ClickEnableAutoRun");
        // The v6 check picks both the settings entry point and the guide layout. Only the other
        // branch passes the app's own package name, and the two branches pass opposite flags to
        // postGuideWindow.
        if (DeviceUtils.isMiuiV6(host.getActivity())) {
            DeviceAdminUtils.openMiuiAutoStart(host.getActivity());
            Toaster.postGuideWindow(R.layout.guide_setting_window_auto_launch_miui_v6_view, false);
        } else {
            DeviceAdminUtils.openAutoStartSettings(host.getActivity(), host.getActivity().getPackageName());
            Toaster.postGuideWindow(R.layout.guide_setting_window_auto_launch_view, true);
        }
    }
}
