/*
 * Logs the click, marks the share card as done and picks the share type from the default locale.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;

import java.util.Locale;

class TwitterShareClickListener implements View.OnClickListener {

    final SettingsFragment host;

    TwitterShareClickListener(final SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEvent("ClickTwitterShare");
        SettingsHelper.setShareCardShowDone(true);
        // A device language of ru, in any letter case, selects VK; every other language, including
        // an empty one, selects Twitter.
        if (Locale.getDefault().getLanguage().equalsIgnoreCase("ru")) {
            host.handleShareType(ShareType.VK);
        } else {
            host.handleShareType(ShareType.Twitter);
        }
    }
}
