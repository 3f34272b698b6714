/*
 * Fades the number password view in over 260 ms when it is attached to a window and out over 260
 * ms when it is detached. NumberPasswordController registers it once, when it first inflates that
 * view.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.View;

import com.drarivo.suite.lockscreen.animation.ViewAnimations;

final class NumberAttachListener implements View.OnAttachStateChangeListener {

    NumberAttachListener(NumberPasswordController numberPasswordController) {
        owner = numberPasswordController;
    }

    public void onViewAttachedToWindow(View v) {
        ViewAnimations.fadeInWithListener(v, 260L, null);
    }

    public void onViewDetachedFromWindow(View v) {
        ViewAnimations.fadeOutWithListener(v, 260L, null);
    }

    final NumberPasswordController owner;

}
