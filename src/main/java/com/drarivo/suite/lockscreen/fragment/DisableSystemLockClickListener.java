/*
 * Sends the user to the system screen where the built-in lock can be turned off, and shows a guide
 * window over it. Devices that DeviceUtils.isMiui recognizes get the development settings screen.
 * Other devices get a lock settings component from the system settings package. Each branch checks
 * that its intent resolves before starting it, and shows an error toast otherwise.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.garvinex.suite.utils.intent.IntentUtils;
import com.garvinex.suite.utils.toggles.DeviceUtils;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.Toaster;

class DisableSystemLockClickListener implements View.OnClickListener {

    final SettingsFragment host;

    DisableSystemLockClickListener(final SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEvent("ClickDisableSysLock");
        Intent intent;
        // Any exception from the checks, the launch or the guide window is caught, so the click
        // ends with no further steps or feedback.
        try {
            if (DeviceUtils.isMiui(host.getActivity())) {
                intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                if (IntentUtils.isIntentAvailable(host.getActivity(), intent)) {
                    host.startActivity(intent);
                } else {
                    Toaster.showToast(R.string.intent_sys_lock_invalid);
                }
                // The guide window is posted whether or not the settings screen opened, and the v6
                // check picks its layout and flag.
                if (DeviceUtils.isMiuiV6(host.getActivity())) {
                    Toaster.postGuideWindow(R.layout.guide_setting_window_disable_sys_locker_miui_v6_view, false);
                } else {
                    Toaster.postGuideWindow(R.layout.guide_setting_window_disable_sys_locker_miui_view, true);
                }
            } else {
                // On other systems the activity is chosen by explicit component. Which component
                // depends on isLockSettingsActivityDevice.
                intent = new Intent("/");
                if (DeviceUtils.isLockSettingsActivityDevice()) {
                    intent.setComponent(new ComponentName(
                            "com.android.settings",
                            "com.android.settings.Settings$LockSettingsActivity"));
                } else {
                    intent.setComponent(new ComponentName(
                            "com.android.settings",
                            "com.android.settings.ChooseLockGeneric"));
                }
                if (IntentUtils.isIntentAvailable(host.getActivity(), intent)) {
                    // Started for a result with request code 0, unlike the other branch, which
                    // uses startActivity; the guide window below is shown even when the toast
                    // fires.
                    host.startActivityForResult(intent, 0);
                } else {
                    Toaster.showToast(R.string.intent_sys_lock_invalid);
                }
                Toaster.showGuideWindow(R.layout.guide_setting_window_disable_sys_locker_view);
            }
        } catch (Exception e) {
            // ignored
        }
    }
}
