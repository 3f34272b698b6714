package com.drarivo.suite.lockscreen.activity;

import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Posted by GuideWindowActivity on MIUI once its view is attached: the guide spans the screen's
 * width at the top, leaving the settings screen below it visible.
 */
class GuideWindowLayoutRunnable implements Runnable {
    final GuideWindowActivity activity;

    GuideWindowLayoutRunnable(GuideWindowActivity guideWindowActivity) {
        this.activity = guideWindowActivity;
    }

    @Override
    public void run() {
        Window window = activity.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.TOP);
    }
}
