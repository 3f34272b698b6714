/*
 * Swaps the menu icon to the turn-off image after the flash comes on. FlashlightToggleCallback
 * posts it with a 300 ms delay.
 */
package com.drarivo.suite.lockscreen.view.controller;

import com.drarivo.suite.lockscreen.i18n.beta.R;

class FlashlightOffIconRunnable implements Runnable {

    final FlashlightToggleCallback owner;

    FlashlightOffIconRunnable(FlashlightToggleCallback owner) {

        this.owner = owner;
    }

    @Override
    public void run() {

        // Nothing happens while the page has no flashlightIcon.
        if(owner.owner.flashlightIcon != null) {
            owner.owner.flashlightIcon.setImageDrawable(owner.owner.getContext().getResources().getDrawable(R.drawable.icon_menu_turn_off_flashlight_selector));
        }
    }
}
