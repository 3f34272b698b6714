/*
 * Handler task posted by unlockScreen that passes the attached lock activity, possibly null, to
 * the delegate's unlock.
 */
package com.drarivo.suite.lockscreen;

class ShowActivityRunnable implements Runnable {
    final LockScreenController owner;

    ShowActivityRunnable(LockScreenController controller) {
        this.owner = controller;
    }

    public void run() {
        owner.delegate.unlock(owner.getActivity());
    }
}
