/*
 * Toggle action for the flashlight tile. An accepted tap marks the icon selected with a loading
 * image and asks the panel listener to switch the flashlight. The callback it passes restores the
 * old icon on failure, and message 14 is queued after 5000 ms. The selected mark is cleared by
 * DelayedOnRunnable, DelayedOffRunnable or the failure runnables.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.ui.rippleview.RippleType;
import com.drarivo.ui.rippleview.ToggleAction;
import com.garvinex.suite.utils.toggles.Flashlight;
import com.garvinex.suite.utils.toggles.RapidClickGuard;

class FlashlightRippleHandler implements ToggleAction {
    final ControlPanelFragment2 panel;

    FlashlightRippleHandler(ControlPanelFragment2 fragment) {
        this.panel = fragment;
    }

    @Override // com.drarivo.ui.rippleview.ToggleAction
    public boolean onToggle() {
        boolean flashlightOn;
        // Taps return true and do nothing when RapidClickGuard flags them, when the ripple is
        // animating, or when a toggle under 5000 ms ago is still marked loading.
        if (RapidClickGuard.isRapidClick() || this.panel.flashlightRipple.isAnimating() || (System.currentTimeMillis() - this.panel.flashlightToggleTime < 5000 && this.panel.flashlightImage.isSelected())) {
            return true;
        }
        Analytics.trackEvent("ControlPanelSwitchFlashlight");
        this.panel.flashlightToggleTime = System.currentTimeMillis();
        if (Flashlight.isOn()) {
            this.panel.flashlightRipple.setRippleType(RippleType.ON);
            this.panel.flashlightImage.setImageResource(R.drawable.control_flashlight_loading);
            this.panel.flashlightImage.setSelected(true);
            // With no panel listener nothing is switched, yet the icon stays loading and message
            // 14 is still queued.
            if (this.panel.panelListener != null) {
                this.panel.panelListener.turnOffFlashlight(new FlashlightOnCallback(this));
            }
            this.panel.delayHandler.sendEmptyMessageDelayed(14, 5000L);
            flashlightOn = true;
        } else {
            this.panel.flashlightRipple.setRippleType(RippleType.ON);
            flashlightOn = this.panel.flashlightImage.isSelected();
            this.panel.flashlightImage.setSelected(true);
            this.panel.flashlightImage.setImageResource(R.drawable.control_flashlight_loading);
            if (this.panel.panelListener != null) {
                this.panel.panelListener.turnOnFlashlight(new FlashlightOffCallback(this));
            }
            this.panel.delayHandler.sendEmptyMessageDelayed(14, 5000L);
        }
        return flashlightOn;
    }
}
