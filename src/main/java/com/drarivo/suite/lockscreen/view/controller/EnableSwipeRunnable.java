/*
 * Delayed task posted by ContainerTouchListener that turns swiping back on in the unlock swipe
 * view of that listener's page.
 */
package com.drarivo.suite.lockscreen.view.controller;

class EnableSwipeRunnable implements Runnable {
    final ContainerTouchListener owner;

    EnableSwipeRunnable(ContainerTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.unlockSwipeView.setSwipeEnabled(true);
    }
}
