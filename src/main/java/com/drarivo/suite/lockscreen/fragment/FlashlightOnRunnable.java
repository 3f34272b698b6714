/*
 * Posted when turnOffFlashlight reports a failed switch; it clears the tile's loading mark and
 * shows the on icon again.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.i18n.beta.R;

class FlashlightOnRunnable implements Runnable {
    final FlashlightOnCallback callback;

    FlashlightOnRunnable(FlashlightOnCallback callback) {
        this.callback = callback;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.callback.flashlightToggle.panel.flashlightImage.setSelected(false);
        this.callback.flashlightToggle.panel.flashlightImage.setImageResource(R.drawable.control_flashlight_on);
    }
}
