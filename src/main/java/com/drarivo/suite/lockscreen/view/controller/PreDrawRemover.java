/*
 * One-shot pre-draw hook that hides the clear-notifications button just before the next frame and
 * unregisters itself first, so it runs once; returning true lets that frame draw.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.View;
import android.view.ViewTreeObserver;

class PreDrawRemover implements ViewTreeObserver.OnPreDrawListener {

    final LockScreenPage owner;

    PreDrawRemover(LockScreenPage owner) {

        this.owner = owner;
    }

    @Override
    public boolean onPreDraw() {

        owner.clearNotificationsButton.getViewTreeObserver().removeOnPreDrawListener(this);
        owner.clearNotificationsButton.setVisibility(View.GONE);
        return true;
    }
}
