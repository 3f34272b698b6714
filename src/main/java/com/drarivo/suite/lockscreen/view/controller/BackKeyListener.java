/*
 * Key listener on the ViewPager panel's root that turns a Back key press into hide().
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.KeyEvent;
import android.view.View;

class BackKeyListener implements View.OnKeyListener {

    final ViewPagerPanelController owner;

    BackKeyListener(ViewPagerPanelController owner) {

        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        // Only the key-down is consumed, so the matching key-up and all other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            owner.hide();
            return true;
        }
        return false;
    }
}
