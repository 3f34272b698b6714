/*
 * Runs 100 ms after the flashlight reports off. It drops any pending message 14 that
 * FlashlightRippleHandler queued, then shows the off icon, turns the ripple off and clears the
 * loading mark.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.i18n.beta.R;

class DelayedOffRunnable implements Runnable {
    final DelayedStateListener stateListener;

    DelayedOffRunnable(DelayedStateListener listener) {
        this.stateListener = listener;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.stateListener.panel.delayHandler.removeMessages(14);
        this.stateListener.panel.flashlightImage.setImageResource(R.drawable.control_flashlight_off);
        this.stateListener.panel.flashlightRipple.setOff();
        this.stateListener.panel.flashlightImage.setSelected(false);
    }
}
