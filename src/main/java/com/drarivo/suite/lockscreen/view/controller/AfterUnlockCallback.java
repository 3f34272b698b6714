/*
 * Unlock callback for the notification popup when no swipe started the unlock: success unlocks the
 * host, while cancel restores focus, the centre page and the control panel's opacity.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.View;

import com.drarivo.suite.lockscreen.LockState;

class AfterUnlockCallback implements UnlockCallback {

    final UnlockAnimationListener owner;

    AfterUnlockCallback(UnlockAnimationListener owner) {

        this.owner = owner;
    }

    @Override
    public void onUnlocked() {

        owner.owner.getHost().unlockScreen();
    }

    @Override
    public void onCancelled() {

        owner.owner.rootView.requestFocus();
        owner.owner.unlockSwipeView.showCenterPage();
        if (owner.owner.controlPanelView != null && owner.owner.controlPanelView
                .getVisibility() == View.VISIBLE) {

            owner.owner.controlPanelView.setAlpha(1);
        }
        // The host is marked locked again only while its state still reads LOCKED; any other state
        // is left as it is.
        if (owner.owner.getHost().getState() == LockState.LOCKED) {

            owner.owner.getHost().setLocked(true);
        }
    }
}
