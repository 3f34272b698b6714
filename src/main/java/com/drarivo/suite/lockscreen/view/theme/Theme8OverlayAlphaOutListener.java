package com.drarivo.suite.lockscreen.view.theme;

import android.animation.ValueAnimator;
import android.graphics.Color;

class Theme8OverlayAlphaOutListener implements ValueAnimator.AnimatorUpdateListener {
    final Theme8View theme;

    Theme8OverlayAlphaOutListener(Theme8View theme) {
        this.theme = theme;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // set overlay alpha.
        int alpha = (Integer) valueAnimator.getAnimatedValue();
        theme.clockDate.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
    }
}
