/*
 * Posted with a delay by the swipe listener when no password is needed: it unlocks the host, then
 * starts the given activity if there is one.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.content.Intent;

class DelayedStartActivityRunnable implements Runnable {

    final SwipeUnlockListener owner;
    final Intent intent;

    DelayedStartActivityRunnable(SwipeUnlockListener owner, Intent intent) {

        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public void run() {

        owner.owner.getHost().unlockScreen();
        // A failing start is swallowed silently, and the screen stays unlocked.
        try {

            if (intent != null) {

                owner.owner.getContext().startActivity(intent);
            }
        } catch (Exception e) {

        }
    }
}
