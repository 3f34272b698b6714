/*
 * Makes the guide screen's bottom button visible at the moment its scale-in animation starts, so
 * it is never seen before the scaling begins.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ButtonRevealListener extends AnimatorListenerAdapter {

    final GuideDoneFragment guideFragment;

    ButtonRevealListener(GuideDoneFragment guideFragment) {
        this.guideFragment = guideFragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        guideFragment.bottomButton.setVisibility(View.VISIBLE);
    }
}
