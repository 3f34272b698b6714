/*
 * Handles a bad rating: logs it, records that the first-impression rate view has been shown, then
 * opens the feedback conversation screen.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.Intent;
import android.view.View;

import com.garvinex.common.feedback.ConversationActivity;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;

class BadEvaluationClickListener implements View.OnClickListener {

    final SettingsFragment host;

    BadEvaluationClickListener(final SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEvent("ClickBadEvaluation");
        // The flag is written before the activity starts, so the rate view counts as shown even if
        // the launch throws.
        SettingsHelper.setFirstImpressionRateViewShown(true);
        final Intent intent = new Intent(host.getActivity(), ConversationActivity.class);
        host.startActivity(intent);
    }
}
