/*
 * Shows the camera-open failure toast; FlashlightToggleCallback posts it through the page's
 * handler when the flashlight reports an error.
 */
package com.drarivo.suite.lockscreen.view.controller;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Toaster;

class CameraFailToastRunnable implements Runnable {

    final FlashlightToggleCallback owner;

    CameraFailToastRunnable(FlashlightToggleCallback owner) {

        this.owner = owner;
    }

    @Override
    public void run() {

        Toaster.showToast(R.string.open_camera_fail);
    }
}
