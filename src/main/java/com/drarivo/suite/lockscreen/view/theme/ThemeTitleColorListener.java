/*
 * Per-frame listener that copies the animator's current Integer ARGB value into the text colour of
 * the holder's clockDate on each frame.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.animation.ValueAnimator;

class ThemeTitleColorListener implements ValueAnimator.AnimatorUpdateListener {
    final FlipClockThemeView holder;

    ThemeTitleColorListener(FlipClockThemeView holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int color = (Integer) valueAnimator.getAnimatedValue();
        holder.clockDate.setTextColor(color);
    }
}
