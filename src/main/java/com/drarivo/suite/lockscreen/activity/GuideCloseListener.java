package com.drarivo.suite.lockscreen.activity;

import android.view.View;

/**
 * MIUI guide window: a tap anywhere on it closes it.
 */
class GuideCloseListener implements View.OnClickListener {
    final GuideWindowActivity activity;

    GuideCloseListener(GuideWindowActivity guideWindowActivity) {
        this.activity = guideWindowActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
