/*
 * Fades in the brightness, airplane and GPS boxes during the unfold animation. Each frame, it
 * applies the animator's current Float value, running from 0 to 1 as set by UnfoldClickListener,
 * as their alpha.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.animation.ValueAnimator;

class UnfoldAnimationListener
implements ValueAnimator.AnimatorUpdateListener {

    final UnfoldClickListener listener;

    UnfoldAnimationListener(UnfoldClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast holds because UnfoldClickListener builds the animator with ofFloat.
        float alpha = (Float) animation.getAnimatedValue();
        this.listener.panel.brightnessBox.setAlpha(alpha);
        this.listener.panel.airplaneBox.setAlpha(alpha);
        this.listener.panel.gpsBox.setAlpha(alpha);
    }

}
