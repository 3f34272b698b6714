/*
 * Update listener for exitWeatherMode's 30-alpha color animator: on each frame it sets the
 * animated ARGB integer as the background of the owner's divider line.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.animation.ValueAnimator;

class BackgroundColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    final FlipClockThemeView owner;

    BackgroundColorUpdater(FlipClockThemeView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        owner.line.setBackgroundColor((Integer) animation.getAnimatedValue());
    }
}
