/*
 * Per-frame listener that applies the animator's current Integer colour to the text of the
 * holder's four hour and minute views. All four change in step because the animated value is fixed
 * within one frame.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.animation.ValueAnimator;

class ThemeInfoColorsListener implements ValueAnimator.AnimatorUpdateListener {
    final FlipClockThemeView holder;

    ThemeInfoColorsListener(FlipClockThemeView holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        holder.hourBasicView.setTextColor((Integer) valueAnimator.getAnimatedValue());
        holder.hourTenView.setTextColor((Integer) valueAnimator.getAnimatedValue());
        holder.minuteBasicView.setTextColor((Integer) valueAnimator.getAnimatedValue());
        holder.minuteTenView.setTextColor((Integer) valueAnimator.getAnimatedValue());
    }
}
