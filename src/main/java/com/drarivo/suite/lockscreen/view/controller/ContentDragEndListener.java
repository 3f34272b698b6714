/*
 * Gesture callback that ignores the point it is given and only tells the owning page, through
 * onPanelHidden, that its panel was hidden.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.graphics.PointF;

import com.drarivo.ui.gesture.GestureCallback;

class ContentDragEndListener implements GestureCallback {
    final LockScreenPage owner;

    ContentDragEndListener(LockScreenPage owner) {
        this.owner = owner;
    }

    @Override
    public void onGesture(PointF point) {
        owner.onPanelHidden();
    }
}
