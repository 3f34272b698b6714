/*
 * Fades the pattern password view in over 260 ms when it is attached to a window and out over 260
 * ms when it is detached. PatternPasswordController registers it once, when it first inflates the
 * view.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.View;

import com.drarivo.suite.lockscreen.animation.ViewAnimations;

final class PatternAttachListener  implements View.OnAttachStateChangeListener {

    PatternAttachListener(PatternPasswordController patternPasswordController) {
        owner = patternPasswordController;
    }

    public void onViewAttachedToWindow(View view) {
        ViewAnimations.fadeInWithListener(view, 260L, null);
    }

    public void onViewDetachedFromWindow(View view) {
        ViewAnimations.fadeOutWithListener(view, 260L, null);
    }

    final PatternPasswordController owner;
}
