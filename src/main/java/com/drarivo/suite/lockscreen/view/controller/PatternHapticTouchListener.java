/*
 * On the cancel button, runs haptic feedback when a touch goes down, but only if tactile feedback
 * was on when the view was inflated.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.MotionEvent;
import android.view.View;

final class PatternHapticTouchListener implements View.OnTouchListener {

    PatternHapticTouchListener(PatternPasswordController patternPasswordController) {
        owner = patternPasswordController;
    }

    public boolean onTouch(View view, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN && owner.hapticEnabled)
        owner.cancelButton.performHapticFeedback(1, 3);
        // Returning false lets the button go on to handle the touch, so its click listener still
        // fires.
        return false;
    }

    final PatternPasswordController owner;
}
