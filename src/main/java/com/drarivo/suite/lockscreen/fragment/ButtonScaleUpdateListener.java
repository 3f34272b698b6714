/*
 * Copies each animated scaleX value of the bottom button onto its scaleY, so the button grows
 * evenly in both axes, overshoot included.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.animation.ValueAnimator;

class ButtonScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final GuideDoneFragment guideFragment;

    ButtonScaleUpdateListener(GuideDoneFragment guideFragment) {
        this.guideFragment = guideFragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        guideFragment.bottomButton.setScaleY((Float) animation.getAnimatedValue());
    }
}
