/*
 * Touch listener that returns true for every event, so each touch is reported as consumed by the
 * view it is set on.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    final PhotoPatternController owner;

    ConsumeTouchListener(PhotoPatternController owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
