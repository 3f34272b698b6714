/*
 * Animator listener that sets the smart-start tips box to GONE when its fade-out ends, so the
 * faded box no longer takes up layout space.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideAnimatorListener extends AnimatorListenerAdapter {
    final SmartStartClickListener owner;

    HideAnimatorListener(SmartStartClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.owner.smartStartTipsBox.setVisibility(View.GONE);
    }
}
