/*
 * Swaps the menu icon to the turn-on image after the flash goes off. FlashlightToggleCallback
 * posts it with a 300 ms delay.
 */
package com.drarivo.suite.lockscreen.view.controller;

import com.drarivo.suite.lockscreen.i18n.beta.R;

class FlashlightOnIconRunnable implements Runnable {

    final FlashlightToggleCallback owner;

    FlashlightOnIconRunnable(FlashlightToggleCallback owner) {

        this.owner = owner;
    }

    @Override
    public void run() {

        // Nothing happens while the page has no flashlightIcon.
        if(owner.owner.flashlightIcon != null) {
            owner.owner.flashlightIcon.setImageDrawable(owner.owner.getContext().getResources().getDrawable(R.drawable.icon_menu_turn_on_flashlight_selector));
        }
    }
}
