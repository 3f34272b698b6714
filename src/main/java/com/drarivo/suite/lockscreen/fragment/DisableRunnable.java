/*
 * When run, switches the app-message notification setting off through SettingsHelper;
 * EnableRunnable writes the opposite value.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.utils.SettingsHelper;

class DisableRunnable implements Runnable {

    final SettingsFragment host;

    DisableRunnable(final SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        SettingsHelper.setNotifyAppMsgOnOffStatus(false);
    }
}
