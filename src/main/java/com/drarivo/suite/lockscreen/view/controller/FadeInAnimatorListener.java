/*
 * Keeps the ViewPager controller's animating flag true from the start to the end of its attach
 * fade-in, so hide() ignores calls until the fade finishes.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class FadeInAnimatorListener extends AnimatorListenerAdapter {

    final AttachStateListener owner;

    FadeInAnimatorListener(AttachStateListener owner) {

        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

        owner.owner.animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        owner.owner.animating = false;
    }
}
