package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.view.custom.ControlPanelActionListener;

/**
 * Passed to turnOffFlashlight. If the switch fails it posts FlashlightOnRunnable to the main handler.
 */
class FlashlightOnCallback implements ControlPanelActionListener {
    final FlashlightRippleHandler flashlightToggle;

    FlashlightOnCallback(FlashlightRippleHandler handler) {
        this.flashlightToggle = handler;
    }

    @Override // com.drarivo.suite.lockscreen.view.custom.ControlPanelActionListener
    public void onSwitchFailed() {
        this.flashlightToggle.panel.getHandler().post(new FlashlightOnRunnable(this));
    }
}
