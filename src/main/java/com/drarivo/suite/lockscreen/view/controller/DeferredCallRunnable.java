/*
 * Runnable that makes the lock page load its active notifications when it runs later.
 */
package com.drarivo.suite.lockscreen.view.controller;

class DeferredCallRunnable implements Runnable {

    final LockScreenPage owner;

    DeferredCallRunnable(LockScreenPage owner) {

        this.owner = owner;
    }

    @Override
    public void run() {

        owner.loadActiveNotifications();
    }
}
