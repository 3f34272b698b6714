/*
 * Handles the disable-system-lock step of the default checklist. It removes the item from the
 * pending set, launches the system screen-lock settings, shows a guide window and marks the step
 * finished 800 ms later.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Toaster;
import com.garvinex.suite.utils.toggles.DeviceUtils;
import com.garvinex.suite.utils.intent.IntentUtils;

class SysLockerClickListener implements View.OnClickListener{
    final GuideDoneFragment2 fragment;
    final View item;

    SysLockerClickListener(GuideDoneFragment2 fragment, View item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        fragment.pendingItemViews.remove(item);
        Intent settings = new Intent("/");
        // The explicit component decides the target: LockSettingsActivity on devices DeviceUtils
        // flags, ChooseLockGeneric otherwise. The action string plays no part in choosing.
        if (DeviceUtils.isLockSettingsActivityDevice()) {
            settings.setComponent(new ComponentName("com.android.settings",
                    "com.android.settings.Settings$LockSettingsActivity"));
        } else {
            settings.setComponent(new ComponentName("com.android.settings",
                    "com.android.settings.ChooseLockGeneric"));
        }
        // If the activity is missing, only a toast is shown; the guide window and highlight still
        // follow.
        if (IntentUtils.isIntentAvailable(fragment.getActivity(), settings)) {
            fragment.startActivityForResult(settings, 0);
        } else {
            Toaster.showToast(R.string.intent_sys_lock_invalid);
        }
        Toaster.showGuideWindow(R.layout.guide_setting_window_disable_sys_locker_view);
        fragment.handler.postDelayed(new SysLockerHighlightRunnable(this), 800);
    }
}
