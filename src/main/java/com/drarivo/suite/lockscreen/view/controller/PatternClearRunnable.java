/*
 * Clears the drawn pattern on the owner's pattern view. It is posted with a delay after a wrong
 * pattern and removed when a new drawing starts.
 */
package com.drarivo.suite.lockscreen.view.controller;

class PatternClearRunnable implements Runnable {

    PatternClearRunnable(PatternPasswordController patternPasswordController) {
        owner = patternPasswordController;
    }

    public void run() {
        owner.patternView.clearPattern();
    }

    final PatternPasswordController owner;
}
