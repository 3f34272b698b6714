/*
 * Update listener for exitWeatherMode's 90-alpha color animator: on each frame it applies the
 * animated ARGB integer as the text color of all four flip-digit views, so the digits shift from
 * the white shade to the black shade together.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.animation.ValueAnimator;

class TextColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    final FlipClockThemeView owner;

    TextColorUpdater(FlipClockThemeView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        owner.hourBasicView.setTextColor((Integer) animation.getAnimatedValue());
        owner.hourTenView.setTextColor((Integer) animation.getAnimatedValue());
        owner.minuteBasicView.setTextColor((Integer) animation.getAnimatedValue());
        owner.minuteTenView.setTextColor((Integer)animation.getAnimatedValue());
    }
}
