/*
 * Handles the notification-access step of the four-step checklist: it drops the item from the
 * pending set, then opens notification settings with a guide window.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.os.Build;
import android.view.View;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.DeviceAdminUtils;
import com.drarivo.suite.lockscreen.utils.Toaster;

class MiuiNotifyClickListener implements View.OnClickListener{
    final GuideDoneFragment2 fragment;
    final View item;

    MiuiNotifyClickListener(GuideDoneFragment2 fragment, View item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        fragment.pendingItemViews.remove(item);
        // Notification listener access exists from API 18; below that, the service settings screen
        // and its own guide window are used instead. Either way, the step label is marked finished
        // 800 ms later.
        if (Build.VERSION.SDK_INT >= 18) {
            DeviceAdminUtils.openNotificationListenerSettings(fragment.getActivity());
            Toaster.showGuideWindow(R.layout.guide_setting_window_notify_gte_18_view);
        } else {
            DeviceAdminUtils.openServiceSettings(fragment.getActivity());
            Toaster.showGuideWindow(R.layout.guide_setting_window_notify_lt_18_view);
        }
        fragment.handler.postDelayed(new MiuiNotifyHighlightRunnable(this), 800);
    }
}
