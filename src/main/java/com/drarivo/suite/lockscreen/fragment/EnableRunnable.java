/*
 * When run, switches the app-message notification setting on through SettingsHelper;
 * DisableRunnable writes the opposite value.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.utils.SettingsHelper;

class EnableRunnable implements Runnable {

    final SettingsFragment host;

    EnableRunnable(final SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        SettingsHelper.setNotifyAppMsgOnOffStatus(true);
    }
}
