/*
 * Returns true for every touch on the number password root view, so touches that miss its children
 * are consumed there instead of reaching views beneath it in the container.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.MotionEvent;
import android.view.View;

final class NumberConsumeTouchListener implements View.OnTouchListener {

    NumberConsumeTouchListener(NumberPasswordController numberPasswordController) {
        owner = numberPasswordController;
    }

    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }

    final NumberPasswordController owner;

}
