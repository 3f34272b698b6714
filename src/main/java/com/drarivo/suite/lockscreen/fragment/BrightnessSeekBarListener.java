/*
 * Drives screen brightness from the control panel's seek bar. While the user drags, each change
 * goes to the application's LockScreenController. On release, the final value is written through
 * the panel's brightness helper. Starting a drag while the mode reads 1 first turns auto
 * brightness off and updates the tile.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.widget.SeekBar;

import com.drarivo.suite.lockscreen.LockScreenController;
import com.drarivo.suite.lockscreen.NiceLockApplication;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Analytics;

class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ControlPanelFragment2 panel;

    BrightnessSeekBarListener(ControlPanelFragment2 fragment) {
        this.panel = fragment;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // The application context must be a NiceLockApplication or the cast throws; a null
            // controller skips the change.
            LockScreenController controller = ((NiceLockApplication) this.panel.getContext().getApplicationContext()).getController();
            if (controller != null) {
                // Values at or below 1 are raised to 1, so 0 becomes 1 and 37 stays 37;
                // onStopTrackingTouch applies the same clamp.
                controller.setBrightness(progress <= 1 ? 1 : progress);
            }
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (this.panel.autoBrightnessHelper.getBrightnessMode() == 1) {
            this.panel.autoBrightnessHelper.disableAutoBrightness();
            this.panel.suppressBrightnessToast = true;
            this.panel.autoBrightnessRipple.setOffImmediately();
            this.panel.autoBrightnessImage.setImageResource(R.drawable.control_autoluminance_off);
        }
        Analytics.trackEvent("ControlPanelSwitchBrightnessSeekBar");
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
        int efficiency = seekBar.getProgress();
        if (efficiency <= 1) {
            efficiency = 1;
        }
        this.panel.autoBrightnessHelper.setBrightness(efficiency);
    }
}
