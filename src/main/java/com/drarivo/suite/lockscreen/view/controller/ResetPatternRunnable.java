/*
 * Task that clears whatever pattern is drawn on the owning controller's pattern view when it runs.
 */
package com.drarivo.suite.lockscreen.view.controller;

class ResetPatternRunnable implements Runnable {
    final PhotoPatternController owner;

    ResetPatternRunnable(PhotoPatternController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.patternView.clearPattern();
    }
}
