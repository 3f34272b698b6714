/*
 * Runs 100 ms after the flashlight reports on. It drops any pending message 14 that
 * FlashlightRippleHandler queued, then shows the on icon, clears the loading mark and turns the
 * ripple on.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.i18n.beta.R;

class DelayedOnRunnable implements Runnable {
    final DelayedStateListener stateListener;

    DelayedOnRunnable(DelayedStateListener listener) {
        this.stateListener = listener;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.stateListener.panel.delayHandler.removeMessages(14);
        this.stateListener.panel.flashlightImage.setImageResource(R.drawable.control_flashlight_on);
        this.stateListener.panel.flashlightImage.setSelected(false);
        this.stateListener.panel.flashlightRipple.setOn();
    }
}
