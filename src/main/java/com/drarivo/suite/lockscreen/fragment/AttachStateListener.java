/*
 * Each time the grid is attached to a window, replays the staggered pop-in animation for every
 * cell. It passes each child's index and the child count to animateEntrance.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.view.View;

class AttachStateListener implements View.OnAttachStateChangeListener {

    final SmartStartFragment owner;

    AttachStateListener(SmartStartFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        int childCount = owner.gridView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = owner.gridView.getChildAt(i);
            owner.animateEntrance(child, i, childCount);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
