/*
 * Handles the single notification-access step of the isMeizu checklist. It removes the item from
 * the pending set, then opens notification listener settings on API 18 and up, or service settings
 * below that. It shows the matching guide window and marks the step finished 800 ms later.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.os.Build;
import android.view.View;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.DeviceAdminUtils;
import com.drarivo.suite.lockscreen.utils.Toaster;

class MeizuNotifyClickListener implements View.OnClickListener {
    final GuideDoneFragment2 fragment;
    final View item;

    MeizuNotifyClickListener(GuideDoneFragment2 fragment, View item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        fragment.pendingItemViews.remove(item);
        if (Build.VERSION.SDK_INT >= 18) {
            DeviceAdminUtils.openNotificationListenerSettings(fragment.getActivity());
            Toaster.showGuideWindow(R.layout.guide_setting_window_notify_gte_18_view);
        } else {
            DeviceAdminUtils.openServiceSettings(fragment.getActivity());
            Toaster.showGuideWindow(R.layout.guide_setting_window_notify_lt_18_view);
        }
        fragment.handler.postDelayed(new MeizuNotifyHighlightRunnable(this), 800);
    }
}
