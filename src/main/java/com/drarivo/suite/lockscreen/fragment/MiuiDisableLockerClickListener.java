/*
 * Handles the four-step checklist's item for turning off the system lock. It removes the item from
 * the pending set, sends the user to developer options, posts a guide overlay and marks the step
 * finished 800 ms later.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Toaster;
import com.garvinex.suite.utils.toggles.DeviceUtils;
import com.garvinex.suite.utils.intent.IntentUtils;

class MiuiDisableLockerClickListener implements View.OnClickListener {
    final GuideDoneFragment2 fragment;
    final View item;

    MiuiDisableLockerClickListener(GuideDoneFragment2 fragment, View item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        fragment.pendingItemViews.remove(item);
        Intent settings = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
        // If no activity answers the developer settings intent, a toast is shown instead, but the
        // guide overlay and highlight still follow.
        if (IntentUtils.isIntentAvailable(fragment.getActivity(), settings)) {
            fragment.startActivity(settings);
        } else {
            Toaster.showToast(R.string.intent_sys_lock_invalid);
        }
        // isMiuiV6 devices get their own guide layout.
        if (DeviceUtils.isMiuiV6(fragment.getActivity())) {
            Toaster.postGuideWindow(
                    R.layout.guide_setting_window_disable_sys_locker_miui_v6_view, false);
        } else {
            Toaster.postGuideWindow(R.layout.guide_setting_window_disable_sys_locker_miui_view,
                    true);
        }
        fragment.handler.postDelayed(new MiuiDisableLockerHighlightRunnable(this), 800);
    }
}
