/*
 * Copies each animated float from the entrance animator onto the view's X and Y scale. The icon
 * grows evenly from 0, briefly past 1 because of the overshoot, and settles at 1.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.animation.ValueAnimator;
import android.view.View;

class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final SmartStartFragment owner;
    final View view;

    ScaleUpdateListener(SmartStartFragment owner, View view) {

        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        view.setScaleX(value);
        view.setScaleY(value);

    }
}
