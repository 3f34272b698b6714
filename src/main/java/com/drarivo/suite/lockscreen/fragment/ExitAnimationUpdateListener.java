/*
 * Drives the exit fade from a value that runs from 1 to 0. The blurred background's alpha follows
 * 1 minus the value, so it fades in. The top view, text and button fade out through the fragment's
 * interpolator.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.animation.ValueAnimator;

class ExitAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final GuideDoneFragment guideFragment;

    ExitAnimationUpdateListener(GuideDoneFragment guideFragment) {
        this.guideFragment = guideFragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        guideFragment.blurredBackground.setAlpha(1 - value);
        // With the default accelerate curve, t squared, a value of 0.5 gives these views alpha
        // 0.25 while the background is at 0.5.
        guideFragment.topView.setAlpha(guideFragment.interpolator.getInterpolation(value));
        guideFragment.bottomText.setAlpha(guideFragment.interpolator.getInterpolation(value));
        guideFragment.bottomButton.setAlpha(guideFragment.interpolator.getInterpolation(value));
    }
}
