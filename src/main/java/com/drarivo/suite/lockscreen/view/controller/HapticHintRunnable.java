/*
 * Gives a single haptic pulse and toast on the lock page when anti-mistake-touch mode is on.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.HapticFeedbackConstants;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.suite.lockscreen.utils.Toaster;

class HapticHintRunnable implements Runnable {

    final LockScreenPage owner;

    HapticHintRunnable(LockScreenPage owner) {

        this.owner = owner;
    }

    @Override
    public void run() {

        // screenOffHandled works as a latch: setting it here means later runs do nothing until
        // other page code clears it.
        if (owner.screenOffHandled == false && SettingsStore.isAntiMistakeTouchMode()) {

            owner.screenOffHandled = true;
            // The two ignore flags make the pulse fire even when the view or the system has haptic
            // feedback turned off.
            owner.rootView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING |
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);

            Toaster.showToast(R.string.relieve_anti_mistake_touch_mode);
        }
    }
}
