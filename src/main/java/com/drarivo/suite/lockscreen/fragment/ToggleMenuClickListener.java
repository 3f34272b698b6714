/*
 * Flips the wake-up check box whenever the view it is attached to is clicked.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

class ToggleMenuClickListener implements View.OnClickListener {

    final SettingsFragment host;

    ToggleMenuClickListener(final SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.wakeUpCheckBox.toggle();
    }
}
