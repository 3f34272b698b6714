/*
 * Turns vertical swipes on the lock page into control panel movement. Drags set the panel's swipe
 * offset and visibility, and releases pass the visible, done and percent values to the panel's
 * updateSwipeProgress.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.View;

import com.drarivo.suite.lockscreen.utils.LockPolicy;
import com.drarivo.suite.lockscreen.view.custom.SwipeViewVerticalListener;

class ViewStateListener implements SwipeViewVerticalListener {

    final LockScreenPage owner;

    ViewStateListener(LockScreenPage owner) {

        this.owner = owner;
    }

    @Override
    public void onVerticalDrag(boolean visible, int moveDist, boolean doAnim) {

        // Proceeds only while the floating menu is collapsed and at least one holds: the panel is
        // absent or visible, screenOffHandled is set, or LockPolicy allows touch. An animated drag
        // also needs the panel to be absent or visible.
        if ((owner.controlPanelView == null || owner.controlPanelView.getVisibility() == View
                .VISIBLE || owner.screenOffHandled || LockPolicy.canTouch(owner.getHost()))
                && owner.floatingMenuContainer.isExpanded() == false && (doAnim == false || owner
                .controlPanelView == null || owner.controlPanelView.getVisibility() == View
                .VISIBLE)) {

            if (owner.controlPanelView != null) {

                // A drag in the hidden state makes the panel invisible without resetting its
                // offset.
                if (visible == true) {

                    owner.controlPanelView.setSwipeOffset(moveDist);
                    owner.controlPanelView.setVisibility(View.VISIBLE);
                } else {

                    owner.controlPanelView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void onVerticalRelease(boolean visible, boolean done, float percent, boolean doAnim) {

        // Uses the same gate as onVerticalDrag, but passes the release on only to a panel that is
        // already visible.
        if ((owner.controlPanelView == null || owner.controlPanelView.getVisibility() == View
                .VISIBLE || owner.screenOffHandled || LockPolicy.canTouch(owner.getHost()))
                && owner.floatingMenuContainer.isExpanded() == false && (doAnim == false || owner
                .controlPanelView == null || owner.controlPanelView.getVisibility() == View
                .VISIBLE)) {

            if (owner.controlPanelView != null && owner.controlPanelView.getVisibility()
                    == View.VISIBLE) {

                owner.controlPanelView.updateSwipeProgress(visible, done, percent);
            }
        }
    }
}
