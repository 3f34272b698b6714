/*
 * Background thread started when the brightness mode reads 1. It calls disableAutoBrightness on
 * the panel's helper, and only if that returns false does it post a task that clears the tile's
 * selected mark and shows the on icon again.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.i18n.beta.R;

class AutoBrightnessOnCheckThread extends Thread {
    final AutoBrightnessRippleHandler autoBrightnessToggle;

    AutoBrightnessOnCheckThread(AutoBrightnessRippleHandler handler) {
        this.autoBrightnessToggle = handler;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        if (!this.autoBrightnessToggle.panel.autoBrightnessHelper.disableAutoBrightness()) {
            // views may only be touched on the main thread
            this.autoBrightnessToggle.panel.getHandler().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    autoBrightnessToggle.panel.autoBrightnessImage.setSelected(false);
                    autoBrightnessToggle.panel.autoBrightnessImage.setImageResource(R.drawable.control_autoluminance_on);
                }
            });
        }
    }
}
