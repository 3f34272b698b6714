/*
 * Drives the lock screen from the unlock swipe view's callbacks. At drag start it pauses the
 * refresh timer, or turns swiping off when touches are not allowed. During a drag it fades the
 * page's overlays by the swipe offset. When a scroll starts it binds the smart panel or animates
 * content, and on close it restarts the timer.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.View;

import com.drarivo.suite.lockscreen.utils.LockPolicy;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.suite.lockscreen.view.custom.SwipeCallback;

class SwipeStateListener implements SwipeCallback {
    final LockScreenPage owner;

    SwipeStateListener(LockScreenPage owner) {
        this.owner = owner;
    }

    @Override
    public void onDragStarted() {
        if (owner.screenOffHandled || LockPolicy.canTouch(owner.getHost())) {
            if (owner.featureEnabled && owner.autoRefreshEnabled) {
                owner.unlockArrowStable.setVisibility(View.VISIBLE);
            }
            owner.stopRefreshTimer();
            owner.contentPanel.cancelAnimation();
        } else {
            // Swiping switched off here is turned back on by ContainerTouchListener 300 ms after
            // the finger lifts.
            owner.unlockSwipeView.setSwipeEnabled(false);
        }
    }

    @Override
    public void onProgress(float offset) {
        // Only negative offsets count, and alpha falls linearly to 0 at an offset of −0.5. For
        // example, −0.2 gives 0.6, and any positive offset gives 1.
        float swipe = Math.min(0, offset);
        float alpha = Math.max(0, Math.min(1, 1 - 2 * Math.abs(swipe)));
        owner.notificationList.setAlpha(alpha);
        owner.clearNotificationsButton.setAlpha(alpha);
        owner.smartStartButton.setAlpha(alpha);
        if (!owner.guideDismissed) {
            owner.smartStartTipsBox.setAlpha(alpha);
        }
        if (!owner.newUserGuideDone) {
            owner.controlPanelGuideNewUserBox.setAlpha(alpha);
        }
        if (!owner.swipeHintShown) {
            // The blur wallpaper rises as the overlays fade; at alpha 0.6 it becomes 1 minus the
            // accelerated value of 0.6. While swipeHintShown is set this is skipped, leaving the
            // blur as AdapterStateObserver set it.
            owner.wallpaperBlurImage.setAlpha(1 - LockScreenPage.accelerateInterpolator.getInterpolation(alpha));
        }
        owner.contentPanel.updateScrollProgress(swipe, alpha, owner.pendingTouchLock);
    }

    @Override
    public void onPageSelected(int progress) {
    }

    @Override
    public void onScrollStarted(int from, int to) {
        owner.contentPanel.setStartingDateTransAnimation(true);
        // Leaving page 0 binds the smart panel, sets featureEnabled and records the unlock tips as
        // done; from other pages the content panel animates in only while the screen is on.
        if (from == 0) {
            owner.bindSmartPanel();
            owner.featureEnabled = true;
            SettingsStore.markUnlockTipsDone();
        } else if (owner.powerManager.isScreenOn()) {
            owner.contentPanel.animateIn(to);
        }
    }

    @Override
    public void onClosed() {
        owner.contentPanel.setStartingDateTransAnimation(false);
        if (owner.unlockArrowStable.getVisibility() != View.GONE) {
            owner.unlockArrowStable.setVisibility(View.GONE);
        }
        owner.unlockArrowStable.setVisibility(View.GONE);
        // Closing restarts the refresh timer that was stopped at drag start.
        owner.startRefreshTimer();
    }

    @Override
    public void onOpened() {
        owner.contentPanel.setStartingDateTransAnimation(false);
        owner.unlockArrowStable.setVisibility(View.GONE);
    }
}
