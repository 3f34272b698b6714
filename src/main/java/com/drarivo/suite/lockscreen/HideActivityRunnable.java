/*
 * Handler task posted by lockScreen that asks the delegate to pause the lock for the attached
 * activity, which may be null.
 */
package com.drarivo.suite.lockscreen;

class HideActivityRunnable implements Runnable {
    final LockScreenController owner;

    HideActivityRunnable(LockScreenController controller) {
        this.owner = controller;
    }
    public void run() {
        owner.delegate.pauseLock(owner.getActivity());
    }
}
