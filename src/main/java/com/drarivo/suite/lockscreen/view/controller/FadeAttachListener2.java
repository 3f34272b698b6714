/*
 * Fades a NumberLockController view in over 260 ms when it is attached to a window, and fades it
 * out over 260 ms when it is detached. The owner reference is stored but not read here.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.View;

import com.drarivo.suite.lockscreen.animation.ViewAnimations;

final class FadeAttachListener2 implements View.OnAttachStateChangeListener{

    FadeAttachListener2(NumberLockController numberLockController) {
        owner = numberLockController;
    }

    public void onViewAttachedToWindow(View v) {
        ViewAnimations.fadeInWithListener(v, 260L, null);
    }

    public void onViewDetachedFromWindow(View v){
        ViewAnimations.fadeOutWithListener(v, 260L, null);
    }

    final NumberLockController owner;
}
