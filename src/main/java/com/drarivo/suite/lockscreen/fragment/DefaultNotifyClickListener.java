/*
 * Handles the notification-access step in the default checklist. It drops the item from the
 * fragment's pending set, opens the matching system settings screen with a guide window, then
 * marks the step finished after a delay.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.os.Build;
import android.view.View;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.DeviceAdminUtils;
import com.drarivo.suite.lockscreen.utils.Toaster;

class DefaultNotifyClickListener implements View.OnClickListener {
    final GuideDoneFragment2 fragment;
    final View item;

    DefaultNotifyClickListener(GuideDoneFragment2 fragment, View item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        fragment.pendingItemViews.remove(item);
        // Notification listener access exists from API 18; older releases are sent to the service
        // settings screen instead.
        if (Build.VERSION.SDK_INT >= 18) {
            DeviceAdminUtils.openNotificationListenerSettings(fragment.getActivity());
            Toaster.showGuideWindow(R.layout.guide_setting_window_notify_gte_18_view);
        } else {
            DeviceAdminUtils.openServiceSettings(fragment.getActivity());
            Toaster.showGuideWindow(R.layout.guide_setting_window_notify_lt_18_view);
        }
        fragment.handler.postDelayed(new DefaultNotifyHighlightRunnable(this), 800);
    }
}
