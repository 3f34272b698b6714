/*
 * Per-frame listener that sets the text colour of the holder's weekView to the animator's current
 * Integer ARGB value on each frame.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.animation.ValueAnimator;

class ThemeSubtitleColorFadeListener implements ValueAnimator.AnimatorUpdateListener {
    final FlipClockThemeView holder;

    ThemeSubtitleColorFadeListener(FlipClockThemeView holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int color = (Integer) valueAnimator.getAnimatedValue();
        holder.weekView.setTextColor(color);
    }
}
