/*
 * Flips the quick-launch check box whenever the view it is attached to is clicked.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

class ToggleSwitchClickListener implements View.OnClickListener {

    final SettingsFragment host;

    ToggleSwitchClickListener(final SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.quickLaunchCheckBox.toggle();
    }
}
