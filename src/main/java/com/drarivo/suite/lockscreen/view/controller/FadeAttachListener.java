/*
 * Fades a view in over 260 ms when it is attached to a window and starts a 260 ms fade-out when it
 * is detached, with no end listener in either case.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.View;

import com.drarivo.suite.lockscreen.animation.ViewAnimations;

class FadeAttachListener implements View.OnAttachStateChangeListener {
    final PhotoPatternController owner;

    FadeAttachListener(PhotoPatternController owner) {
        this.owner = owner;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        ViewAnimations.fadeInWithListener(v, 260L, null);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        ViewAnimations.fadeOutWithListener(v, 260L, null);
    }
}
