/*
 * Starts an upgrade check on click and swaps the arrow for a progress indicator while the check
 * runs.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

import com.drarivo.suite.lockscreen.utils.UpgradeChecker;

class CheckUpdateClickListener implements View.OnClickListener {

    final SettingsFragment host;

    CheckUpdateClickListener(final SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // The progress view's visibility doubles as a busy flag: while it is visible a second
        // click does nothing, and CheckUpdateCallback's runnables hide it again.
        if (host.updateProgress.getVisibility() != View.VISIBLE) {
            host.updateProgress.setVisibility(View.VISIBLE);
            host.updateArrow.setVisibility(View.GONE);

            UpgradeChecker.checkUpgrade(
                    host.getActivity(),
                    true,
                    new CheckUpdateCallback(this));

        }
    }
}
