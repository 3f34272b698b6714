/*
 * When run, stores the wake-up-screen-on-message setting with the value fixed at construction; the
 * fragment reference is kept alongside it.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.utils.SettingsHelper;

class SetFlagRunnableA implements Runnable {

    final SettingsFragment host;

    final boolean enabled;

    SetFlagRunnableA(
            final SettingsFragment host,
            final boolean enabled
    ) {

        this.host = host;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        SettingsHelper.setWakeUpScreenWhenReceiveMsg(enabled);
    }
}
