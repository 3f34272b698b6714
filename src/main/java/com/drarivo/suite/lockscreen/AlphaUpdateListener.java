/*
 * Copies each animation frame's value into the manager's lockView alpha and skips frames while
 * lockView is null. The animator must produce Float values or the cast throws.
 */
package com.drarivo.suite.lockscreen;

import android.animation.ValueAnimator;

class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final LockScreenManager owner;

    AlphaUpdateListener(LockScreenManager manager) {
        owner = manager;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        if (owner.lockView != null) {
            owner.lockView.setAlpha(((Float) animation
                    .getAnimatedValue()).floatValue());
        }
    }
}
