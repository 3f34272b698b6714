/*
 * A click on the guide window's confirm button finishes GuideWindowActivity, closing the guide.
 */
package com.drarivo.suite.lockscreen.activity;

import android.view.View;

/**
 * The guide window's confirm button (btn_guide_confirm) closes it.
 */
class GuideDismissListener implements View.OnClickListener {
    final GuideWindowActivity activity;

    GuideDismissListener(GuideWindowActivity guideWindowActivity) {
        this.activity = guideWindowActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
