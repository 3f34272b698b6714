/*
 * Facebook button on the top share card. It logs the click, marks the share card done, then clicks
 * the fragment's shareToFacebookButton so that button's own listener runs the share.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;

final class FacebookShareClickListener2 implements View.OnClickListener {
    private final SettingsFragment fragment;

    FacebookShareClickListener2(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEvent("ClickTopFacebookShare");
        SettingsHelper.setShareCardShowDone(true);
        fragment.shareToFacebookButton.performClick();
    }
}
