/*
 * Runs on the panel's handler after enableAutoBrightness fails and puts the auto-brightness tile
 * back to off: it clears the selected loading mark, shows the off icon and turns the ripple off.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.i18n.beta.R;

class AutoBrightnessOffRunnable implements Runnable {
    final AutoBrightnessOffCheckThread offCheckThread;

    AutoBrightnessOffRunnable(AutoBrightnessOffCheckThread thread) {
        this.offCheckThread = thread;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.offCheckThread.autoBrightnessToggle.panel.autoBrightnessImage.setSelected(false);
        this.offCheckThread.autoBrightnessToggle.panel.autoBrightnessImage.setImageResource(R.drawable.control_autoluminance_off);
        this.offCheckThread.autoBrightnessToggle.panel.autoBrightnessRipple.setOff();
    }
}
