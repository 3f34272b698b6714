/*
 * Watches touches on the lock screen container without consuming them. On release it arranges for
 * swiping to be turned back on, it feeds the gesture recognizer while the swipe view is idle on
 * its main page, and it copies each event to an open floating menu.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.MotionEvent;
import android.view.View;

class ContainerTouchListener implements View.OnTouchListener {
    final LockScreenPage owner;

    ContainerTouchListener(LockScreenPage owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (!owner.unlockSwipeView.isSwipeEnabled()) {
                // Swiping comes back 300 ms after the finger lifts or the gesture is cancelled,
                // undoing a disable made during the drag.
                owner.getHandler().postDelayed(new EnableSwipeRunnable(this), 300);
            }
        }
        if (!owner.unlockSwipeView.isOnSidePage() && !owner.unlockSwipeView.isScrolling()) {
            owner.gestureRecognizer.onTouchEvent(event);
        }
        if (owner.floatingMenuContainer.isShowing()) {
            owner.floatingMenuContainer.dispatchTouchEvent(event);
        }
        // Returning false lets the container handle the same event as usual.
        return false;
    }
}
