/*
 * Per-frame listener that paints the holder's dateTimeBox background white, using the animator's
 * current Integer as alpha, from 0 transparent to 255 opaque.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.animation.ValueAnimator;
import android.graphics.Color;

class ThemeOverlayAlphaFadeListener implements ValueAnimator.AnimatorUpdateListener {
    final FlipClockThemeView holder;

    ThemeOverlayAlphaFadeListener(FlipClockThemeView holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int alpha = (Integer) valueAnimator.getAnimatedValue();
        holder.dateTimeBox.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
    }
}
