/*
 * Completes ViewPagerPanelController.hide(). The animating flag is held for the 260 ms fade-out,
 * and only at its end is the root removed from the container and the controller removed from the
 * host.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ViewPagerHideListener extends AnimatorListenerAdapter {

    final ViewPagerPanelController owner;

    ViewPagerHideListener(ViewPagerPanelController owner) {

        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

        owner.animating = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        owner.getContainer().removeView(owner.rootView);
        owner.getHost().removeView(owner);
        owner.animating = false;
    }
}
