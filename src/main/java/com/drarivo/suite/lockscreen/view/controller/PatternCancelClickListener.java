/*
 * Click listener for the pattern page's cancel button. Each click calls hide(), which resets the
 * pattern, detaches the view and notifies listeners.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.View;

final class PatternCancelClickListener implements View.OnClickListener {

    PatternCancelClickListener(PatternPasswordController patternPasswordController) {
        owner = patternPasswordController;
    }

    public void onClick(View view) {
        owner.hide();
    }

    final PatternPasswordController owner;
}
