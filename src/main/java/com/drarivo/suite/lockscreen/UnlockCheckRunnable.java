/*
 * Delayed check posted 3000 ms after unlockScreen: resetAndGc runs only if the controller is still
 * UNLOCKED, so a relock in between leaves everything in place.
 */
package com.drarivo.suite.lockscreen;

class UnlockCheckRunnable implements Runnable {
    final LockScreenController owner;

    UnlockCheckRunnable(LockScreenController controller) {
        this.owner = controller;
    }

    public void run() {
        if (owner.getState() == LockState.UNLOCKED) {
            owner.resetAndGc();
        }
    }
}
