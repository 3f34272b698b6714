/*
 * Returns true for every touch on the pattern password root view, so touches that miss its
 * children are consumed there and do not reach views beneath it in the container.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.MotionEvent;
import android.view.View;

final class PatternConsumeTouchListener implements View.OnTouchListener{

    PatternConsumeTouchListener(PatternPasswordController patternPasswordController) {
        owner = patternPasswordController;
    }

    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }

    final PatternPasswordController owner;
}
