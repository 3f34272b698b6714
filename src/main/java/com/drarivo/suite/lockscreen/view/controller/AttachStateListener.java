/*
 * Fades the ViewPager panel's root in over 260 ms when it is attached to a window, and out over
 * 260 ms when it is detached.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.View;

import com.drarivo.suite.lockscreen.animation.ViewAnimations;

class AttachStateListener implements View.OnAttachStateChangeListener {

    final ViewPagerPanelController owner;

    AttachStateListener(ViewPagerPanelController owner) {

        this.owner = owner;
    }

    @Override
    public void onViewAttachedToWindow(View v) {

        // The listener keeps the controller's animating flag true during the fade-in, and hide()
        // does nothing while that flag is set.
        ViewAnimations.fadeInWithListener(v, 260L, new FadeInAnimatorListener(this));
    }

    @Override
    public void onViewDetachedFromWindow(View v) {

        ViewAnimations.fadeOutWithListener(v, 260L, null);
    }
}
