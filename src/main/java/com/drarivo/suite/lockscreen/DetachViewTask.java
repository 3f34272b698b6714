/*
 * Calls the manager's onDetachComplete(true); the proximity listener posts it with a 5 s delay.
 */
package com.drarivo.suite.lockscreen;

class DetachViewTask implements Runnable {
    final LockScreenManager screen;

    DetachViewTask(LockScreenManager manager) {
        screen = manager;
    }

    @Override
    public void run() {
        screen.onDetachComplete(true);

    }
}
