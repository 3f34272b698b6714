/*
 * Logs the click, marks the share card as done and hands the generic "more" share type to the
 * fragment.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;

class MoreShareClickListener implements View.OnClickListener {

    final SettingsFragment host;

    MoreShareClickListener(final SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEvent("ClickMoreShare");
        SettingsHelper.setShareCardShowDone(true);
        host.handleShareType(ShareType.More);
    }
}
