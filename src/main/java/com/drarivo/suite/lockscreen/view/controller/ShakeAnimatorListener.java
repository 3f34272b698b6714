/*
 * Locks the NumberLockController's number view for the length of the shake animation. Input is
 * disabled when the animation starts. When it ends, the indicator is cleared and input is enabled
 * again, so digits are never taken mid-shake.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ShakeAnimatorListener extends AnimatorListenerAdapter {

    ShakeAnimatorListener(NumberLockController numberLockController) {
        owner = numberLockController;
    }

    public void onAnimationEnd(Animator animator) {
        owner.indicator.reset();
        owner.numberView.setEnabled(true);
    }

    public void onAnimationStart(Animator animator) {
        owner.numberView.setEnabled(false);

    }

    final NumberLockController owner;
}
