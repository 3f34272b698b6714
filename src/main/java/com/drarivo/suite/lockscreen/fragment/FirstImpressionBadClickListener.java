/*
 * Handles a negative first-impression rating: it opens the feedback conversation screen, then
 * marks both the rate view and the evaluate card as done.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.Intent;
import android.view.View;

import com.garvinex.common.feedback.ConversationActivity;
import com.garvinex.suite.utils.toggles.RapidClickGuard;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;

class FirstImpressionBadClickListener implements View.OnClickListener {

    final SettingsFragment host;

    FirstImpressionBadClickListener(final SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // When RapidClickGuard reports a rapid click, the handler returns before logging or
        // launching anything.
        if (RapidClickGuard.isRapidClick()) {
            return;
        }

        Analytics.trackEvent("ClickFirstImpressionBadEvaluation");
        final Intent intent = new Intent(host.getActivity(), ConversationActivity.class);
        host.startActivity(intent);
        SettingsHelper.setFirstImpressionRateViewShown(true);
        SettingsHelper.setEvaluateCardShowDone(true);
    }
}
