/*
 * Finishes the unlock fade. The manager flag unlockAnimating stays true while the animation runs.
 * At its end the activity is moved back or finished, and the lock view is fully detached.
 */
package com.drarivo.suite.lockscreen;

import android.animation.Animator;
import android.app.Activity;

import com.drarivo.suite.lockscreen.utils.SettingsStore;

class LockAnimatorListener implements Animator.AnimatorListener {
    final LockScreenManager screen;
    final Activity activity;

    LockAnimatorListener(LockScreenManager manager, Activity activity) {
        screen = manager;
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        screen.unlockAnimating = true;

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (activity != null) {
            // With the lock enabled, the activity task is kept in the background for the next
            // lock; otherwise the activity is finished.
            if (SettingsStore.isLockEnabled()) {
                activity.moveTaskToBack(false);
            } else {
                activity.finish();
            }
        }
        screen.detachViewFromWindow(true);
        screen.unlockAnimating = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
