/*
 * More button on the top share card. It logs the click, marks the share card done, and hands
 * ShareType.More to the fragment's share handler.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;

final class MoreShareClickListener2 implements View.OnClickListener {
    private final SettingsFragment fragment;

    MoreShareClickListener2(SettingsFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        Analytics.trackEvent("ClickTopMoreShare");
        SettingsHelper.setShareCardShowDone(true);
        fragment.handleShareType(ShareType.More);
    }

}
