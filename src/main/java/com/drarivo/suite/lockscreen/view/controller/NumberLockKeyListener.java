/*
 * A Back key press on the number lock root hides that page; only the key-down is consumed, and the
 * key-up and all other keys pass through.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.KeyEvent;
import android.view.View;

class NumberLockKeyListener implements View.OnKeyListener {

    final NumberLockController owner;

    NumberLockKeyListener(NumberLockController owner) {

        this.owner = owner;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            owner.hide();
            return true;
        }
        return false;
    }
}
