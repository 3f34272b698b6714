/*
 * Forwards each animator callback (start, end, cancel and repeat) unchanged to a wrapped listener,
 * and skips the call when that listener is null. TopBottomLineThemeView wraps the caller's
 * listener in it for its delayed entrance animation, so callers of that method may pass null.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.animation.Animator;

class ChainedAnimatorListener implements Animator.AnimatorListener {
    final TopBottomLineThemeView owner;
    /**
     * May be null, so every callback checks it before forwarding.
     */
    final Animator.AnimatorListener delegate;

    ChainedAnimatorListener(TopBottomLineThemeView owner, Animator.AnimatorListener listener) {
        this.owner = owner;
        delegate = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (delegate != null) {
            delegate.onAnimationStart(animation);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (delegate != null) {
            delegate.onAnimationEnd(animation);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        if (delegate != null) {
            delegate.onAnimationCancel(animation);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        if (delegate != null) {
            delegate.onAnimationRepeat(animation);
        }
    }
}
