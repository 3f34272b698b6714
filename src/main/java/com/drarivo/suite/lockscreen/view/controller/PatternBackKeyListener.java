/*
 * Key listener for the pattern password view. A Back key press on ACTION_DOWN hides the controller
 * and is consumed. Every other key, and Back's ACTION_UP, returns false so the view's default
 * handling still runs.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.KeyEvent;
import android.view.View;

final class PatternBackKeyListener implements View.OnKeyListener{

    PatternBackKeyListener(PatternPasswordController patternPasswordController) {
        owner = patternPasswordController;
    }

    public boolean onKey(View view, int i, KeyEvent keyevent) {
        if(i == KeyEvent.KEYCODE_BACK && keyevent.getAction() == KeyEvent.ACTION_DOWN) {
            owner.hide();
            return true;
        }
        return false;
    }

    final PatternPasswordController owner;
}
