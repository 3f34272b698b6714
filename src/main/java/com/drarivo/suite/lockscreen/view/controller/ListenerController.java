/*
 * Base page that holds an UnlockCallback, given at construction or set later, and lets subclasses
 * report a cancellation to it.
 */
package com.drarivo.suite.lockscreen.view.controller;

import com.drarivo.suite.lockscreen.LockScreenHost;

public abstract class ListenerController extends BasePage {
    protected UnlockCallback listener2;

    protected ListenerController(LockScreenHost host, UnlockCallback callback) {
        super(host);
        listener2 = callback;
    }

    /**
     * Does nothing when no callback is set.
     */
    protected void notifyListener() {
        if (listener2 != null) {
            listener2.onCancelled();
        }
    }

    public void setListener(UnlockCallback callback) {
        listener2 = callback;
    }
}
