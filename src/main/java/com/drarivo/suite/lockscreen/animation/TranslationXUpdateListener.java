/*
 * Writes each frame's Float animated value into the view's translationX; animateSwipe uses it to
 * slide the view from one offset to another.
 */
package com.drarivo.suite.lockscreen.animation;

import android.animation.ValueAnimator;
import android.view.View;

final class TranslationXUpdateListener
        implements ValueAnimator.AnimatorUpdateListener
{
    final View view;

    TranslationXUpdateListener(View view)
    {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator)
    {
        this.view.setTranslationX(((Float)animator.getAnimatedValue()).floatValue());
    }
}
