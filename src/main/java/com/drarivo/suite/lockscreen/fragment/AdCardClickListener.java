/*
 * Dismisses the top card on the settings screen, storing a done flag for the type of card shown
 * before the box is hidden.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;

final class AdCardClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    AdCardClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEvent("ClickTopAdEvaluateShareCardBox");

        // Matching is case-sensitive. An unknown type only hides the box, and a null type throws
        // NullPointerException in this string switch.
        switch (fragment.shareCardType){
            case "Share":
                SettingsHelper.setShareCardShowDone(true);
                break;
            case "Evaluate":
                SettingsHelper.setEvaluateCardShowDone(true);
                break;
            case "AD":
                // With a recommended app, its id is saved as a string, the temporary index becomes
                // the last shown index, and the close time is stored in milliseconds. Without one,
                // only the done flag is set.
                if(fragment.recommendedApp!=null){
                    SettingsHelper.addUnLickAdApp(fragment.recommendedApp.getId()+"");
                    SettingsHelper.setLastAdCardShowPakListIndex(SettingsHelper.getLastAdCardShowPakListIndexTemp());
                    SettingsHelper.setCloseAdCardTime(System.currentTimeMillis());
                }
                SettingsHelper.setAdCardShowDone(true);
                break;
            default:
                break;
        }
        fragment.shareCardBox.setVisibility(View.GONE);
    }

}
