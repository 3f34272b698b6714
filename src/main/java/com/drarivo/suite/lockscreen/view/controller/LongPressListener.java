/*
 * Handles a long press on the lock screen by opening the floating wallpaper menu at the touch
 * point. This happens only when the control panel is hidden, the swipe view is idle on its main
 * page and touches are allowed.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.graphics.PointF;
import android.view.HapticFeedbackConstants;

import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.LockPolicy;
import com.drarivo.ui.gesture.GestureCallback;

class LongPressListener implements GestureCallback {
    final LockScreenPage owner;

    LongPressListener(LockScreenPage owner) {
        this.owner = owner;
    }

    @Override
    public void onGesture(PointF point) {
        if (!owner.controlPanelView.isVisible()) {
            owner.onPanelHidden();
            if (!owner.unlockSwipeView.isOnSidePage() && !owner.unlockSwipeView.isScrolling() && !owner.unlockSwipeView.isDragging()) {
                // Touches are allowed once screenOffHandled is set, or when LockPolicy permits
                // them for the host.
                if (owner.screenOffHandled || LockPolicy.canTouch(owner.getHost())) {
                    Analytics.trackEvent("LongClickToEnterWallpaperPage");
                    owner.unlockSwipeView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING | HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
                    // The swipe view is told to ignore touches before the menu is placed at the
                    // press point, with both coordinates truncated to whole pixels, and shown.
                    owner.unlockSwipeView.ignoreTouchEvents();
                    owner.floatingMenuContainer.showAt((int) point.x, (int) point.y);
                    owner.floatingMenuContainer.show();
                }
            }
        }
    }
}
