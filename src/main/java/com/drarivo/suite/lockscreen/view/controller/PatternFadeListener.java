/*
 * Raises the lock page's suppressed flag for the length of an animation. When it ends with
 * featureEnabled off and a tips view present, the unlock tips are faded in.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;

class PatternFadeListener extends AnimatorListenerAdapter {

    final LockScreenPage owner;

    PatternFadeListener(LockScreenPage owner) {

        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

        owner.suppressed = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        owner.suppressed = false;
        // The tips go from transparent to opaque over 300 ms after a 100 ms delay, so they appear
        // only once the watched animation has ended.
        if (owner.featureEnabled == false && owner.unlockTipsView != null) {

            ObjectAnimator animator = ObjectAnimator.ofFloat(owner.unlockTipsView, "alpha", 0, 1);
            animator.setDuration(300);
            animator.setStartDelay(100);
            animator.start();
        }

    }
}
