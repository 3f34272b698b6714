/*
 * Clears the owner's startingDateTransAnimating flag when the line entrance animation ends, which
 * hands the line positions back to updateScrollProgress. A cancelled animator also reports end, so
 * cancelling clears the flag too.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.animation.Animator;

class StartingDateAnimationListener implements Animator.AnimatorListener {
    final TopBottomLineThemeView owner;

    StartingDateAnimationListener(TopBottomLineThemeView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.startingDateTransAnimating = false;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
