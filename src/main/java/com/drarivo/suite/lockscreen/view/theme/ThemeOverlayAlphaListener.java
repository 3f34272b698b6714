/*
 * Per-frame listener that sets the holder's dateTimeBox background to white whose alpha is the
 * animator's current Integer value, from 0 transparent to 255 opaque.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.animation.ValueAnimator;
import android.graphics.Color;

class ThemeOverlayAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    final FlipClockThemeView holder;

    ThemeOverlayAlphaListener(FlipClockThemeView holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // set overlay alpha.
        int alpha = (Integer) valueAnimator.getAnimatedValue();
        holder.dateTimeBox.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
    }
}
