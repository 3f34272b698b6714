/*
 * Turns the flashlight on using the page's preview surface; it is queued on the background
 * executor after the listener has attached that surface.
 */
package com.drarivo.suite.lockscreen.view.controller;

import com.garvinex.suite.utils.toggles.Flashlight;

class TurnOnFlashlightRunnable implements Runnable {

    final FlashlightMenuClickListener owner;

    TurnOnFlashlightRunnable(FlashlightMenuClickListener owner) {

        this.owner = owner;
    }

    @Override
    public void run() {
        Flashlight.turnOn(owner.owner.surfaceView);
    }
}
