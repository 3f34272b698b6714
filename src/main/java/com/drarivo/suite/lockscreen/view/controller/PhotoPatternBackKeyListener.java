/*
 * Key listener for the photo pattern view. A Back key press on ACTION_DOWN hides the
 * PhotoPatternController and is consumed. All other keys, and Back's ACTION_UP, return false.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.KeyEvent;
import android.view.View;

final class PhotoPatternBackKeyListener implements View.OnKeyListener {

    PhotoPatternBackKeyListener(PhotoPatternController photoPatternController) {
        owner = photoPatternController;
    }

    public boolean onKey(View view, int i, KeyEvent keyevent) {
        if(i == KeyEvent.KEYCODE_BACK && keyevent.getAction() == KeyEvent.ACTION_DOWN) {
            owner.hide();
            return true;
        }
        return false;
    }

    final PhotoPatternController owner;
}
