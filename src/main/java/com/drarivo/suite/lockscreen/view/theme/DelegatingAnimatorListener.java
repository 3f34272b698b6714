/*
 * Wraps an optional AnimatorListener and forwards each of the four callbacks unchanged; with a
 * null delegate every callback does nothing. animateInDelayed attaches it so that callers may pass
 * null. Cancelling a running animator also ends it, so in that case the delegate receives both a
 * cancel and an end.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.animation.Animator;

class DelegatingAnimatorListener implements Animator.AnimatorListener {

    final DefaultThemeView owner;

    final  Animator.AnimatorListener delegate;

    DelegatingAnimatorListener(DefaultThemeView view, Animator.AnimatorListener delegate) {
        this.owner = view;
        this.delegate = delegate;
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
