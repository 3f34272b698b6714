/*
 * Per-frame listener that applies the animator's current Integer colour as the holder's line
 * background; a non-Integer animated value throws ClassCastException.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.animation.ValueAnimator;

class ThemeBackgroundColorListener implements ValueAnimator.AnimatorUpdateListener {
    final FlipClockThemeView holder;

    ThemeBackgroundColorListener(FlipClockThemeView holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        holder.line.setBackgroundColor((Integer) valueAnimator.getAnimatedValue());
    }
}
