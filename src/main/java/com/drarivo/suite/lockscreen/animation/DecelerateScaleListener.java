/*
 * Sets the view's scaleX and scaleY to the animator's current Float value on every update;
 * ViewAnimations.pulse attaches it to the scale-down from 1.05 back to 1.0.
 */
package com.drarivo.suite.lockscreen.animation;

import android.animation.ValueAnimator;
import android.view.View;

final class DecelerateScaleListener
        implements ValueAnimator.AnimatorUpdateListener
{
    final View view;

    DecelerateScaleListener(View view)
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
