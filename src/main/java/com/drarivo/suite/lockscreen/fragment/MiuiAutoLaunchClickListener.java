/*
 * Handles the auto-start step of the four-step checklist. It removes the item from the fragment's
 * pending set, opens the auto-start permission screen and posts a guide overlay, then marks the
 * step finished 800 ms later.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.DeviceAdminUtils;
import com.drarivo.suite.lockscreen.utils.Toaster;
import com.garvinex.suite.utils.toggles.DeviceUtils;

class MiuiAutoLaunchClickListener implements View.OnClickListener {
    final GuideDoneFragment2 fragment;
    final View item;

    MiuiAutoLaunchClickListener(GuideDoneFragment2 fragment, View item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        fragment.pendingItemViews.remove(item);
        // When DeviceUtils.isMiuiV6 is true, a dedicated auto-start entry and guide layout are
        // used; otherwise the generic screen for this app's package is opened.
        if (DeviceUtils.isMiuiV6(fragment.getActivity())) {
            DeviceAdminUtils.openMiuiAutoStart(fragment.getActivity());
            Toaster.postGuideWindow(R.layout.guide_setting_window_auto_launch_miui_v6_view, false);
        } else {
            DeviceAdminUtils.openAutoStartSettings(fragment.getActivity(),
                    fragment.getActivity().getPackageName());
            Toaster.postGuideWindow(R.layout.guide_setting_window_auto_launch_view, true);
        }
        fragment.handler.postDelayed(new MiuiAutoLaunchHighlightRunnable(this), 800);
    }
}
