/*
 * Key listener for the number password view. A Back key press hides the controller and is
 * consumed, but only on ACTION_DOWN, so one press triggers a single hide(). Every other key, and
 * Back's ACTION_UP, returns false.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.KeyEvent;
import android.view.View;

final class NumberBackKeyListener implements View.OnKeyListener {

    NumberBackKeyListener(NumberPasswordController numberPasswordController) {
        owner = numberPasswordController;
    }

    public boolean onKey(View view, int i, KeyEvent keyevent) {
        if(i == KeyEvent.KEYCODE_BACK && keyevent.getAction() == KeyEvent.ACTION_DOWN) {
            owner.hide();
            return true;
        }
        return false;
    }

    final NumberPasswordController owner;

}
