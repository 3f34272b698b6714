/*
 * Starts a Facebook share from the share card and marks that card as done.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;

class FacebookShareClickListener implements View.OnClickListener {

    final SettingsFragment host;

    FacebookShareClickListener(final SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEvent("ClickFacebookShare");
        SettingsHelper.setShareCardShowDone(true);
        // Set before handleShareType runs, so the fragment already sees a pending feed post during
        // that call.
        host.pendingFacebookFeedPost = true;
        host.handleShareType(ShareType.Facebook);
    }
}
