/*
 * Posted when turnOnFlashlight reports a failed switch; it resets the flashlight tile to off by
 * clearing the loading mark, showing the off icon and turning the ripple off.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.i18n.beta.R;

class FlashlightOffRunnable implements Runnable {
    final FlashlightOffCallback callback;

    FlashlightOffRunnable(FlashlightOffCallback callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.callback.flashlightToggle.panel.flashlightImage.setSelected(false);
        this.callback.flashlightToggle.panel.flashlightImage.setImageResource(R.drawable.control_flashlight_off);
        this.callback.flashlightToggle.panel.flashlightRipple.setOff();
    }
}
