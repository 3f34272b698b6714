/*
 * Positive-rating handler that logs the click, marks the first-impression rate view as shown,
 * opens the market page and posts the five-star guide window.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.drarivo.suite.lockscreen.utils.Toaster;

class GoodEvaluationClickListener implements View.OnClickListener {

    final SettingsFragment host;

    GoodEvaluationClickListener(final SettingsFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Analytics.trackEvent("ClickGoodEvaluation");
        SettingsHelper.setFirstImpressionRateViewShown(true);
        // Unlike FirstImpressionGoodClickListener, this handler runs no rapid-click guard and
        // leaves the evaluate card unmarked.
        host.openMarketPage();
        Toaster.postGuideWindow(R.layout.five_star_float_window_view, false);
    }
}
