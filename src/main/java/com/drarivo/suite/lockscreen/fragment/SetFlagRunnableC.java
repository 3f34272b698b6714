/*
 * When run, stores whether the smart start button is shown on screen, using the value fixed at
 * construction.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.utils.SettingsHelper;

class SetFlagRunnableC implements Runnable {

    final SettingsFragment host;

    final boolean enabled;

    SetFlagRunnableC(
            final SettingsFragment host,
            final boolean enabled
    ) {

        this.host = host;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        SettingsHelper.setShowSmartStartButtonOnScreen(enabled);
    }
}
