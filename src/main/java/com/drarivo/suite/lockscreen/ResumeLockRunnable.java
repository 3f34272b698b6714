/*
 * Handler task posted by resumeLock on each change into LOCKED; it runs the delegate's resumeLock.
 */
package com.drarivo.suite.lockscreen;

class ResumeLockRunnable implements Runnable {
    final LockScreenController owner;

    ResumeLockRunnable(LockScreenController controller) {
        this.owner = controller;
    }

    public void run() {
        owner.delegate.resumeLock();
    }
}
