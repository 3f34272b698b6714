/*
 * Handles the first step of the four-step checklist, floating-window permission. It removes the
 * item from the pending set, opens the permission screen, posts a guide overlay, and marks the
 * step finished 800 ms later.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.DeviceAdminUtils;
import com.drarivo.suite.lockscreen.utils.Toaster;
import com.garvinex.suite.utils.toggles.DeviceUtils;

class MiuiFloatWindowClickListener implements View.OnClickListener {
    final GuideDoneFragment2 fragment;
    final View item;

    MiuiFloatWindowClickListener(GuideDoneFragment2 fragment, View item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        fragment.pendingItemViews.remove(item);
        // When DeviceUtils.isMiuiV6 is true, a dedicated float-window entry and guide layout are
        // used; otherwise the generic screen for this app's package name is opened.
        if (DeviceUtils.isMiuiV6(fragment.getActivity())) {
            DeviceAdminUtils.openFloatWindowMiuiV6(fragment.getActivity());
            Toaster.postGuideWindow(R.layout.guide_setting_window_open_float_window_miui_v6_view,
                    false);
        } else {
            DeviceAdminUtils.openFloatWindow(fragment.getActivity(),
                    fragment.getActivity().getPackageName());
            Toaster.postGuideWindow(R.layout.guide_setting_window_open_float_window_view, true);
        }
        fragment.handler.postDelayed(new MiuiFloatWindowHighlightRunnable(this), 800);
    }
}
