package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.view.custom.ControlPanelActionListener;

/**
 * Passed to closeFlashlight. On completion it posts FlashlightOnRunnable to the main handler.
 */
class FlashlightOnCallback implements ControlPanelActionListener {
    final FlashlightRippleHandler flashlightToggle;

    FlashlightOnCallback(FlashlightRippleHandler handler) {
        this.flashlightToggle = handler;
    }

    @Override // com.drarivo.suite.lockscreen.view.custom.ControlPanelActionListener
    public void onComplete() {
        this.flashlightToggle.panel.getHandler().post(new FlashlightOnRunnable(this));
    }
}
