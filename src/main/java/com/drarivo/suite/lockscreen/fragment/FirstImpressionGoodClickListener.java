/*
 * Handles a positive first-impression rating: it opens the market page, posts a five-star guide
 * window over it, and marks the rate view and evaluate card as done.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

import com.garvinex.suite.utils.toggles.RapidClickGuard;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.drarivo.suite.lockscreen.utils.Toaster;

class FirstImpressionGoodClickListener implements View.OnClickListener {

    final SettingsFragment host;

    FirstImpressionGoodClickListener(final SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // On a rapid click, as reported by RapidClickGuard, the handler returns before any event,
        // flag or page is touched.
        if (RapidClickGuard.isRapidClick()) {
            return;
        }

        Analytics.trackEvent("ClickFirstImpressionGoodEvaluation");
        SettingsHelper.setFirstImpressionRateViewShown(true);
        host.openMarketPage();
        Toaster.postGuideWindow(R.layout.five_star_float_window_view, false);
        SettingsHelper.setEvaluateCardShowDone(true);
    }
}
