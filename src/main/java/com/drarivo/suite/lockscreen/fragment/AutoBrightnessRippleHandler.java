/*
 * Toggle action for the auto-brightness tile. A tap within 5000 ms of the last accepted one, while
 * the icon is still selected as loading, only shows a failure toast. Otherwise the tap is
 * timestamped and the tile shows the loading icon. A check thread then changes the mode in the
 * background, and message 16 is queued on the delay handler after 5000 ms.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.Toaster;
import com.drarivo.ui.rippleview.RippleType;
import com.drarivo.ui.rippleview.ToggleAction;

class AutoBrightnessRippleHandler implements ToggleAction {
    final ControlPanelFragment2 panel;

    AutoBrightnessRippleHandler(ControlPanelFragment2 fragment) {
        this.panel = fragment;
    }

    @Override // com.drarivo.ui.rippleview.ToggleAction
    public boolean onToggle() {
        boolean result;
        // Example: an accepted tap at t=0 leaves the icon selected; a tap at t=3000 gives 3000 <
        // 5000 and is refused, while one at t=6000 passes.
        if (System.currentTimeMillis() - this.panel.brightnessToggleTime < 5000 && this.panel.autoBrightnessImage.isSelected()) {
            Toaster.showToast(R.string.control_panel_autobrightness_operate_fail);
            result = true;
        } else {
            Analytics.trackEvent("ControlPanelSwitchAutoBrightness");
            this.panel.brightnessToggleTime = System.currentTimeMillis();
            this.panel.brightnessMode = this.panel.autoBrightnessHelper.getBrightnessMode();
            if (this.panel.autoBrightnessHelper.getBrightnessMode() == 1) {
                this.panel.autoBrightnessRipple.setRippleType(RippleType.ON);
                this.panel.autoBrightnessImage.setSelected(true);
                this.panel.autoBrightnessImage.setImageResource(R.drawable.control_autoluminance_loading);
                new AutoBrightnessOnCheckThread(this).start();
                this.panel.delayHandler.sendEmptyMessageDelayed(16, 5000L);
                result = true;
            } else {
                this.panel.autoBrightnessRipple.setRippleType(RippleType.ON);
                // Returns the selected state from before this tap, read before it is set to true
                // below.
                result = this.panel.autoBrightnessImage.isSelected();
                this.panel.autoBrightnessImage.setSelected(true);
                this.panel.autoBrightnessImage.setImageResource(R.drawable.control_autoluminance_loading);
                new AutoBrightnessOffCheckThread(this).start();
                this.panel.delayHandler.sendEmptyMessageDelayed(16, 5000L);
            }
        }
        return result;
    }
}
