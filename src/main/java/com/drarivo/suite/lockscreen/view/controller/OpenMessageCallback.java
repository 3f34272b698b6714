/*
 * Unlock callback made for a notification swiped right while a password is needed. It keeps the
 * item's index: on unlock it opens that item and unlocks the host, and on cancel it undoes what
 * the swipe changed.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.app.PendingIntent;
import android.view.View;

import com.drarivo.suite.lockscreen.model.Notification2;
import com.drarivo.suite.lockscreen.utils.Analytics;

class OpenMessageCallback implements UnlockCallback {
    final NotificationSwipeListener outer;
    /**
     * Position in notificationItems at swipe time; it is checked against the current size on
     * unlock, and an index past the end opens nothing.
     */
    final int index;

    OpenMessageCallback(NotificationSwipeListener outer, int index) {
        this.outer = outer;
        this.index = index;
    }

    @Override
    public void onUnlocked() {
        Analytics.trackEvent("OpenMessage");
        // The list is shown again before the item is removed and its content intent sent; a failed
        // or missing intent still leads to the host unlocking.
        outer.owner.notificationList.setVisibility(View.VISIBLE);
        if (index < outer.owner.notificationItems.size()) {
            Notification2 remove = (Notification2) outer.owner.notificationItems.remove(index);
            if (remove.getContentIntent() != null) {
                try {
                    remove.getContentIntent().send();
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }
            }
        }
        outer.owner.notificationAdapter.notifyDataSetChanged();
        outer.owner.getHost().unlockScreen();
    }

    @Override
    public void onCancelled() {
        // Cancel restores what the swipe changed: it clears wasSwiped, shows the list, brings the
        // swipe view back to its center page and relocks the host.
        outer.owner.wasSwiped = false;
        outer.owner.rootView.requestFocus();
        outer.owner.notificationList.setVisibility(View.VISIBLE);
        outer.owner.notificationList.g();
        outer.owner.unlockSwipeView.showCenterPage();
        outer.owner.getHost().setLocked(true);
    }
}
