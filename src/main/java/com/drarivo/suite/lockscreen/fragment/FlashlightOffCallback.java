package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.view.custom.ControlPanelActionListener;

/**
 * Passed to turnOnFlashlight. If the switch fails it posts FlashlightOffRunnable to the main handler.
 */
class FlashlightOffCallback implements ControlPanelActionListener {
    final FlashlightRippleHandler flashlightToggle;

    FlashlightOffCallback(FlashlightRippleHandler handler) {
        this.flashlightToggle = handler;
    }

    @Override // com.drarivo.suite.lockscreen.view.custom.ControlPanelActionListener
    public void onSwitchFailed() {
        this.flashlightToggle.panel.getHandler().post(new FlashlightOffRunnable(this));
    }
}
