/*
 * Posted 2 s after the lock window is detached; it requests collection and finalization only while
 * the controller is unlocked.
 */
package com.drarivo.suite.lockscreen;

class GcTask implements Runnable {
    final LockScreenManager screen;

    GcTask(LockScreenManager manager) {
        screen = manager;
    }

    @Override
    public void run() {
        if (screen.lockHost.getState() == LockState.UNLOCKED) {
            System.gc();
            System.runFinalization();
        }

    }
}
