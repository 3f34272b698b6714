/*
 * Turns the flashlight off on the page's background executor, where FlashlightMenuClickListener
 * queues it after detaching the preview surface.
 */
package com.drarivo.suite.lockscreen.view.controller;

import com.garvinex.suite.utils.toggles.Flashlight;

class TurnOffFlashlightRunnable implements Runnable {

    final FlashlightMenuClickListener owner;

    TurnOffFlashlightRunnable(FlashlightMenuClickListener owner) {

        this.owner = owner;
    }

    @Override
    public void run() {
        Flashlight.turnOff();
    }
}
