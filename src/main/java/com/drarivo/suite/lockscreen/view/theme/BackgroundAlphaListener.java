package com.drarivo.suite.lockscreen.view.theme;

import android.animation.ValueAnimator;
import android.graphics.Color;

/**
 * Fades the host date's white background by alpha only; the animator must yield Integer values
 * 0..255, e.g. from ValueAnimator.ofInt.
 */
class BackgroundAlphaListener
        implements ValueAnimator.AnimatorUpdateListener {

    final Theme8View host;

    BackgroundAlphaListener(Theme8View host) {

        this.host = host;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Get the animated value
        int iAlpha = (Integer) animation.getAnimatedValue();
        // Set new background color
        host.clockDate.setBackgroundColor(Color.argb(iAlpha, 255, 255, 255));
    }
}
