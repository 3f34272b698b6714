/*
 * Reflects flashlight state changes in the UI. Each change shows a toast plus a delayed icon swap
 * to the opposite action, and an error shows the camera-failure toast.
 */
package com.drarivo.suite.lockscreen.view.controller;

import com.garvinex.suite.utils.toggles.FlashlightListener;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Toaster;

class FlashlightToggleCallback implements FlashlightListener {

    final LockScreenPage owner;

    FlashlightToggleCallback(LockScreenPage owner) {

        this.owner = owner;
    }

    @Override
    public void onFlashOff() {
        Toaster.showToast(R.string.menu_trun_off_flight_light);
        // Once the flash is off, the icon offers turning it on, which is why the On icon runnable
        // is used here.
        owner.getHandler().postDelayed(new FlashlightOnIconRunnable(this), 300);
    }

    @Override
    public void onFlashOn() {
        Toaster.showToast(R.string.menu_trun_on_flight_light);
        owner.getHandler().postDelayed(new FlashlightOffIconRunnable(this), 300);
    }

    @Override
    public void onFlashError() {
        // Unlike the two state toasts, the error toast is posted through the handler instead of
        // being shown directly.
        owner.getHandler().post(new CameraFailToastRunnable(this));
    }
}
