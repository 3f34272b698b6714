/*
 * Applies the animator's current Float value to the view's scaleX and scaleY on every update;
 * ViewAnimations.pulse attaches it to the scale-up from 1.0 to 1.05.
 */
package com.drarivo.suite.lockscreen.animation;

import android.animation.ValueAnimator;
import android.view.View;

final class OvershootScaleListener
        implements ValueAnimator.AnimatorUpdateListener
{
    final View view;

    OvershootScaleListener(View view)
    {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator)
    {
        float f = ((Float)animator.getAnimatedValue()).floatValue();
        this.view.setScaleX(f);
        this.view.setScaleY(f);
    }
}
