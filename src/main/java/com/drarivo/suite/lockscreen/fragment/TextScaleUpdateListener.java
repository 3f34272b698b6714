/*
 * Copies each animated scaleX value of the bottom text into its scaleY, so the text scales evenly
 * in both axes during the overshooting reveal.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.animation.ValueAnimator;

class TextScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final GuideDoneFragment guideFragment;

    TextScaleUpdateListener(GuideDoneFragment guideFragment) {
        this.guideFragment = guideFragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        guideFragment.bottomText.setScaleY((Float) animation.getAnimatedValue());
    }
}
