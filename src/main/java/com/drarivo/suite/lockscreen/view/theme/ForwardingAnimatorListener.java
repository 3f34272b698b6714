/*
 * Passes each of the four animator callbacks on to a wrapped listener and does nothing when that
 * listener is null. This lets animateInDelayed register it whether or not its caller supplied a
 * listener.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.animation.Animator;

class ForwardingAnimatorListener implements Animator.AnimatorListener {

    final LockScreenThemeView owner;
    /**
     * May be null; every callback checks it before forwarding.
     */
    private final Animator.AnimatorListener listener;

    ForwardingAnimatorListener(LockScreenThemeView owner, Animator.AnimatorListener listener) {

        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onAnimationCancel(final Animator animator) {
        if (listener != null) {
            listener.onAnimationCancel(animator);
        }
    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        if (listener != null) {
            listener.onAnimationEnd(animator);
        }
    }

    @Override
    public void onAnimationRepeat(final Animator animator) {
        if (listener != null) {
            listener.onAnimationRepeat(animator);
        }
    }

    @Override
    public void onAnimationStart(final Animator animator) {
        if (listener != null) {
            listener.onAnimationStart(animator);
        }
    }
}
