/*
 * Runs when the control panel's hide animation ends: it sets alpha back to 1 but leaves the panel
 * invisible, so the panel is opaque the next time it is made visible.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideViewAnimatorListener extends AnimatorListenerAdapter {

    final SwipeUnlockListener owner;

    HideViewAnimatorListener(SwipeUnlockListener owner) {

        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // 隐藏控制面板
        owner.owner.controlPanelView.setAlpha(1);
        owner.owner.controlPanelView.setVisibility(View.INVISIBLE);
    }
}
