/*
 * When run, stores whether SMS message content is shown, using the value fixed at construction;
 * the fragment reference is kept alongside it.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.utils.SettingsHelper;

class SetFlagRunnableB implements Runnable {

    final SettingsFragment host;

    final boolean enabled;

    SetFlagRunnableB(
            final SettingsFragment host,
            final boolean enabled
    ) {

        this.host = host;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        SettingsHelper.setSmsMsgShowContent(enabled);
    }
}
