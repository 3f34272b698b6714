/*
 * Unlock callback stored as the page's notificationCard when a control-panel launch needs a
 * password: success unlocks the host and starts the pending intent, and cancel restores the lock
 * page.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.content.Intent;
import android.view.View;

class StartActivityCallback implements UnlockCallback {

    final SwipeUnlockListener owner;
    final Intent intent;

    StartActivityCallback(SwipeUnlockListener owner, Intent intent) {

        this.owner = owner;
        this.intent = intent;
    }

    @Override
    public void onUnlocked() {

        // The unlock runs before the start, so a failing start is only printed and the screen
        // stays unlocked.
        owner.owner.getHost().unlockScreen();
        try {
            if (intent != null) {

                owner.owner.getContext().startActivity(intent);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onCancelled() {

        // Clearing wasSwiped sends later unlock animations to AfterUnlockCallback; unlike that
        // callback, this one marks the host locked whatever its state.
        owner.owner.wasSwiped = false;
        owner.owner.rootView.requestFocus();
        owner.owner.unlockSwipeView.showCenterPage();
        if (owner.owner.controlPanelView != null && owner.owner.controlPanelView.getVisibility() ==
                View.VISIBLE) {

            owner.owner.controlPanelView.setAlpha(1);
        }
        owner.owner.getHost().setLocked(true);
    }
}
