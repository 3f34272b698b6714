/*
 * Locks the number view for the length of the shake animation. It disables input when the
 * animation starts, then clears the indicator and re-enables input when it ends, so no digits are
 * taken mid-shake.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class NumberShakeAnimatorListener extends AnimatorListenerAdapter {

    NumberShakeAnimatorListener(NumberPasswordController numberPasswordController) {
        owner = numberPasswordController;
    }

    public void onAnimationEnd(Animator animator) {
        owner.indicator.reset();
        owner.numberView.setEnabled(true);
    }

    public void onAnimationStart(Animator animator) {
        owner.numberView.setEnabled(false);

    }

    final NumberPasswordController owner;

}
