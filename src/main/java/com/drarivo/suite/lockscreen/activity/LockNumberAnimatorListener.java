/*
 * Keeps input off the number pad of the number lock settings screen while an animation plays. When
 * the animation ends, it clears the digit indicator and turns the pad back on.
 */
package com.drarivo.suite.lockscreen.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class LockNumberAnimatorListener extends AnimatorListenerAdapter {
    final SettingLockNumberActivity activity;

    LockNumberAnimatorListener(SettingLockNumberActivity settingLockNumberActivity) {
        this.activity = settingLockNumberActivity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The dots are cleared before input is re-enabled, so the next attempt starts from an
        // empty indicator.
        this.activity.lockNumberIndicator.reset();
        this.activity.lockNumberView.setEnabled(true);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.activity.lockNumberView.setEnabled(false);
    }
}
