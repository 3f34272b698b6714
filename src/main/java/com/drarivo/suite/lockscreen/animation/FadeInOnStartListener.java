/*
 * When its animator starts, fades the view in and schedules a fade back out;
 * ViewAnimations.animateSwipe attaches it to its swipe animator.
 */
package com.drarivo.suite.lockscreen.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

final class FadeInOnStartListener extends AnimatorListenerAdapter
{
    final View view;

    FadeInOnStartListener(View view)
    {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        super.onAnimationEnd(animator);
    }

    @Override
    public void onAnimationStart(Animator animator)
    {
        super.onAnimationStart(animator);
        ViewAnimations.animateAlpha(this.view, 0.0F, 1.0F, 300L, null);
        ValueAnimator fadeOutAnimator = ObjectAnimator.ofFloat(this.view, "alpha",
                new float[] { 1.0F, 0.0F });
        fadeOutAnimator.setDuration(300L);
        // Timeline from start: alpha rises from 0 to 1 over 0 to 300 ms, holds, then falls back to
        // 0 over 500 to 800 ms.
        fadeOutAnimator.setStartDelay(500L);
        fadeOutAnimator.start();
    }
}
