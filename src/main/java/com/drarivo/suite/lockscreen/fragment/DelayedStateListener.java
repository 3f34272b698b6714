/*
 * Flashlight listener that moves state changes onto the panel's handler, posting
 * DelayedOffRunnable or DelayedOnRunnable 100 ms later.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.garvinex.suite.utils.toggles.FlashlightListener;

class DelayedStateListener implements FlashlightListener {
    final ControlPanelFragment2 panel;

    DelayedStateListener(ControlPanelFragment2 fragment) {
        this.panel = fragment;
    }

    @Override // com.garvinex.suite.utils.toggles.FlashlightListener
    public void onFlashOff() {
        this.panel.getHandler().postDelayed(new DelayedOffRunnable(this), 100L);
    }

    @Override // com.garvinex.suite.utils.toggles.FlashlightListener
    public void onFlashOn() {
        this.panel.getHandler().postDelayed(new DelayedOnRunnable(this), 100L);
    }

    /**
     * An error posts nothing, so a message 14 queued by FlashlightRippleHandler stays pending.
     */
    @Override // com.garvinex.suite.utils.toggles.FlashlightListener
    public void onFlashError() {
    }
}
