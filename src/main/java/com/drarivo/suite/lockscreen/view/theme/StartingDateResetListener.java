/*
 * Clears the owner's startingDateTrans flag when the animateIn set ends, so updateScrollProgress
 * translates the rows again; the other callbacks do nothing.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.animation.Animator;

class StartingDateResetListener implements Animator.AnimatorListener {
    final LockScreenThemeView owner;

    StartingDateResetListener(LockScreenThemeView owner) {

        this.owner = owner;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.startingDateTrans = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {

    }
}
