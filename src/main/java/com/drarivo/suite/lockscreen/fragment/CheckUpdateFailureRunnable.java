/*
 * Runs on the fragment's handler after a failed upgrade check. It hides the progress indicator and
 * shows the arrow again, which lets CheckUpdateClickListener accept clicks.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

class CheckUpdateFailureRunnable implements Runnable {

    final CheckUpdateCallback parent;

    CheckUpdateFailureRunnable(final CheckUpdateCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.parent.host.updateProgress.setVisibility(View.GONE);
        parent.parent.host.updateArrow.setVisibility(View.VISIBLE);
    }
}
