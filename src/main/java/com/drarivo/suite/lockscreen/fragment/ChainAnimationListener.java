/*
 * Starts a held AnimatorSet when the watched animation ends, so the button and text reveal runs
 * only after the top view's entrance has finished.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

class ChainAnimationListener extends AnimatorListenerAdapter {

    final GuideDoneFragment guideFragment;
    final AnimatorSet chain;

    ChainAnimationListener(GuideDoneFragment guideFragment, AnimatorSet chain) {
        this.guideFragment = guideFragment;
        this.chain = chain;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        chain.start();
    }
}
