/*
 * Opens the floating-window permission screen from the settings page and posts a matching guide
 * overlay, after recording a tap event. When DeviceUtils.isMiuiV6 is true, it uses that branch's
 * own settings entry and guide layout. Every other device gets the generic float-window screen for
 * this app's package. Unlike the checklist listeners, it keeps no pending state.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.DeviceAdminUtils;
import com.drarivo.suite.lockscreen.utils.Toaster;
import com.garvinex.suite.utils.toggles.DeviceUtils;

class ClickOpenFloatWindowListener implements View.OnClickListener {
    final SettingsFragment fragment;

    ClickOpenFloatWindowListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEvent("ClickOpenFloatWindow");
        if (DeviceUtils.isMiuiV6(fragment.getActivity())) {
            DeviceAdminUtils.openFloatWindowMiuiV6(fragment.getActivity());
            Toaster.postGuideWindow(R.layout.guide_setting_window_open_float_window_miui_v6_view,
                    false);
        } else {
            DeviceAdminUtils.openFloatWindow(fragment.getActivity(),
                    fragment.getActivity().getPackageName());
            Toaster.postGuideWindow(R.layout.guide_setting_window_open_float_window_view, true);
        }
    }
}
