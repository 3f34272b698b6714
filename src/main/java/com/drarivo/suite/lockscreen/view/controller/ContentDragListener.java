/*
 * Gesture callback that discards the reported point and calls the owning page's onPanelHidden, the
 * same action as the drag-end callback.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.graphics.PointF;

import com.drarivo.ui.gesture.GestureCallback;

class ContentDragListener implements GestureCallback {
    final LockScreenPage owner;

    ContentDragListener(LockScreenPage owner) {
        this.owner = owner;
    }

    @Override
    public void onGesture(PointF point) {
        owner.onPanelHidden();
    }
}
