/*
 * Makes the bottom text visible as its scale-in starts, which in the reveal chain happens only
 * after the button's reveal has finished.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class TextRevealListener extends AnimatorListenerAdapter {

    final GuideDoneFragment guideFragment;

    TextRevealListener(GuideDoneFragment guideFragment) {
        this.guideFragment = guideFragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        guideFragment.bottomText.setVisibility(View.VISIBLE);
    }
}
