/*
 * On finger-down, when the owner's hapticEnabled flag is set, makes the cancel button give a
 * virtual-key haptic tick.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

class HapticTouchListener implements View.OnTouchListener {
    final PhotoPatternController owner;

    HapticTouchListener(PhotoPatternController owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && owner.hapticEnabled) {
            // The two flags make the tick happen even when haptics are turned off for the view or
            // system-wide.
            owner.cancelButton.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        // Returning false lets the touch go on to the view's usual click handling.
        return false;
    }
}
