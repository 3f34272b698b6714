/*
 * Listens to the lock page's unlock animation. It sets pendingTouchLock while the animation runs.
 * At the end it either unlocks directly or, when a password is required, shows the notification
 * popup with a callback chosen by wasSwiped.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.animation.Animator;

import com.drarivo.suite.lockscreen.utils.LockPolicy;

class UnlockAnimationListener implements Animator.AnimatorListener {

    final LockScreenPage owner;

    UnlockAnimationListener(LockScreenPage owner) {

        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

        owner.pendingTouchLock = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        owner.pendingTouchLock = false;
        if (LockPolicy.needsPassword() == true) {

            // A swipe-started launch reuses the StartActivityCallback saved in notificationCard;
            // otherwise AfterUnlockCallback unlocks, or restores the page on cancel.
            if (owner.wasSwiped == true) {

                owner.showNotificationPopup(owner.notificationCard);
            } else {

                owner.showNotificationPopup(new AfterUnlockCallback(this));
            }
        } else {

            owner.getHost().unlockScreen();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {


    }
}
