/*
 * Background thread that calls enableAutoBrightness on the panel's helper and, only if that
 * returns false, posts AutoBrightnessOffRunnable to the panel's handler to reset the tile.
 */
package com.drarivo.suite.lockscreen.fragment;

class AutoBrightnessOffCheckThread extends Thread {
    final AutoBrightnessRippleHandler autoBrightnessToggle;

    AutoBrightnessOffCheckThread(AutoBrightnessRippleHandler handler) {
        this.autoBrightnessToggle = handler;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        if (!this.autoBrightnessToggle.panel.autoBrightnessHelper.enableAutoBrightness()) {
            this.autoBrightnessToggle.panel.getHandler().post(new AutoBrightnessOffRunnable(this));
        }
    }
}
