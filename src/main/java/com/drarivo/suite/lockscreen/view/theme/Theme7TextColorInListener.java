/*
 * Per-frame listener that sets clockDate's text colour to the animator's current Integer ARGB
 * value; Theme7View feeds it a fade from white_60_alpha to transparent.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.animation.ValueAnimator;

class Theme7TextColorInListener implements ValueAnimator.AnimatorUpdateListener {
    final Theme7View theme;

    Theme7TextColorInListener(Theme7View theme) {
        this.theme = theme;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int color = (Integer) valueAnimator.getAnimatedValue();
        theme.clockDate.setTextColor(color);
    }
}
