/*
 * Second share button on the top card. It logs the click and marks the share card done, then
 * shares through VK for Russian-language devices and through Twitter otherwise.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;

import java.util.Locale;

final class TwitterShareClickListener2 implements View.OnClickListener {
    private final SettingsFragment fragment;

    TwitterShareClickListener2(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEvent("ClickTopTwitterShare");
        SettingsHelper.setShareCardShowDone(true);
        // Compares the default locale's language code, so ru_RU goes to VK and en_US goes to
        // Twitter.
        if(Locale.getDefault().getLanguage().equalsIgnoreCase("ru")){
            fragment.handleShareType(ShareType.VK);
        }
        else{
            fragment.handleShareType(ShareType.Twitter);
        }
    }
}
