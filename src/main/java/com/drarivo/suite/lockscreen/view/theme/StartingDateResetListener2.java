/*
 * Clears the owner's startingDateTrans flag when an animation ends, which also happens after a
 * cancel. This lets updateScrollProgress move the clock rows again. The other callbacks do
 * nothing.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.animation.Animator;

class StartingDateResetListener2 implements Animator.AnimatorListener {

    final DefaultThemeView owner;

    StartingDateResetListener2(DefaultThemeView view) {
        this.owner = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.startingDateTrans = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
