/*
 * Marks a view as pulsing by storing the running AnimatorSet in its tag on start and clearing the
 * tag on end; ViewAnimations.pulse checks for a null tag before starting.
 */
package com.drarivo.suite.lockscreen.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

final class PulseTagListener extends AnimatorListenerAdapter
{
    final View view;
    final AnimatorSet animatorSet;

    PulseTagListener(View view, AnimatorSet animatorSet)
    {
        this.view = view;
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        this.view.setTag(null);
    }

    @Override
    public void onAnimationStart(Animator animator)
    {
        this.view.setTag(this.animatorSet);
    }
}
