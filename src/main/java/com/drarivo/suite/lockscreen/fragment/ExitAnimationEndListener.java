/*
 * When the exit fade ends, asks GuideDoneFragment to replace itself with the next guide fragment,
 * so the swap happens only after the fade completes.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ExitAnimationEndListener extends AnimatorListenerAdapter {

    final GuideDoneFragment guideFragment;

    ExitAnimationEndListener(GuideDoneFragment guideFragment) {
        this.guideFragment = guideFragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        guideFragment.goToNextFragment();
    }
}
