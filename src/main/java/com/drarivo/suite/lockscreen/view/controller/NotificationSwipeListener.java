/*
 * Reacts to swipe events on the notification list through three overrides: one for a single item's
 * swipe, one for the tips behind an item as it is dragged, and one for removing a batch of
 * positions. The two that change the list first check that touches are allowed. A right swipe
 * opens the item's content intent, at once if no password is needed or later through an
 * OpenMessageCallback kept in notificationCard. Dismissals also cancel the matching system
 * notification. After each removal the adapter is told through notifyDataSetChanged.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.app.PendingIntent;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.view.View;

import com.fortysevendeg.swipelistview.a_2;
import com.garvinex.suite.utils.log.Logger;
import com.drarivo.suite.lockscreen.model.Notification2;
import com.drarivo.suite.lockscreen.model.StatusBarItem;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.service.SystemNotificationListener2;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.LockPolicy;

class NotificationSwipeListener extends a_2 {
    final LockScreenPage owner;

    NotificationSwipeListener(LockScreenPage owner) {
        this.owner = owner;
    }

    @Override
    public void a(int reason, boolean moveToRight) {
        super.a(reason, moveToRight);
        if (owner.screenOffHandled || LockPolicy.canTouch(owner.getHost())) {
            // The int argument is used as an index into notificationItems; values past the end are
            // ignored.
            if (reason < owner.notificationItems.size()) {
                // Only a right swipe acts here; other directions leave the list as it is.
                if (moveToRight) {
                    if (!LockPolicy.needsPassword()) {
                        // The item is removed before its intent is sent, so it is gone even if
                        // sending fails.
                        Notification2 remove = (Notification2) owner.notificationItems.remove(reason);
                        owner.notificationAdapter.notifyDataSetChanged();
                        if (remove.getContentIntent() != null) {
                            try {
                                remove.getContentIntent().send();
                                // If the intent was already cancelled, the catch skips the unlock,
                                // leaving the screen locked with the item removed.
                                owner.getHost().unlockScreen();
                            } catch (PendingIntent.CanceledException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // With a password, the item is kept and the list is hidden. An
                        // OpenMessageCallback for this index is stored and the swipe view moves
                        // to its unlock page, so the password page shows; the message opens after
                        // unlock or the state is restored on cancel.
                        owner.wasSwiped = true;
                        owner.notificationList.setVisibility(View.GONE);
                        owner.notificationCard = new OpenMessageCallback(this, reason);
                        owner.unlockSwipeView.showSidePage();
                    }
                }
            }
        } else {
            // When touches are not allowed, the list's g() is called instead of acting on the
            // swipe.
            owner.notificationList.g();
        }
    }

    @Override
    public void a(View backView, int downPosition, float currentDrag, float fraction) {
        super.a(backView, downPosition, currentDrag, fraction);
        View backLeft = backView.findViewById(R.id.txt_back_tips_left);
        View backRight = backView.findViewById(R.id.txt_back_tips_right);
        // dragProgress reaches 1 once the drag covers menuOffsetPx, and alpha once it covers
        // largePaddingPx; both stay at 1 for longer drags.
        float dragProgress = Math.min(1, Math.abs(currentDrag) / owner.menuOffsetPx);
        float alpha = Math.min(1, Math.abs(currentDrag) / owner.largePaddingPx);
        // scale passes alpha through the overshoot curve and then the accelerate curve twice, so
        // it stays small early and rises sharply near full alpha. tipScale is 0.75 at scale 0 and
        // 1 at scale 1.
        float scale = LockScreenPage.accelerateInterpolator.getInterpolation(LockScreenPage.accelerateInterpolator.getInterpolation(LockScreenPage.overshootInterpolator.getInterpolation(alpha)));
        float tipAlpha = LockScreenPage.accelerateInterpolator.getInterpolation(dragProgress);
        float tipScale = 0.75F + 0.25F * scale;
        // At a drag of exactly 0 both branches run; tipAlpha is 0 there, so both tips end hidden.
        if (currentDrag >= 0) {
            backLeft.setAlpha(tipAlpha);
            backLeft.setScaleX(tipScale);
            backLeft.setScaleY(tipScale);
            // The tip slides in from the small padding to its rest position as scale rises.
            backLeft.setTranslationX(-owner.smallPaddingPx * (1 - scale));
            if (backRight.getAlpha() != 0) {
                backRight.setAlpha(0);
            }
        }
        if (currentDrag <= 0) {
            backRight.setAlpha(tipAlpha);
            backRight.setScaleX(tipScale);
            backRight.setScaleY(tipScale);
            backRight.setTranslationX(owner.smallPaddingPx * (1 - scale));
            if (backLeft.getAlpha() != 0) {
                backLeft.setAlpha(0);
            }
            // Only leftward drags fade the front view: progress = 1 − 4/3 × fraction, so a
            // fraction of 0.5 gives about 0.33, and from 0.75 on the alpha is held at 0.
            View front = backView.findViewById(R.id.front);
            float f = 1.3333334F;
            float progress = 1 - f * fraction;
            front.setAlpha(Math.max(0, Math.min(1, progress)));
        }
    }

    @Override
    public void a(int[] positions, boolean topNotificationOpened) {
        // If the top notification was opened, the whole batch is skipped.
        if (!topNotificationOpened && (owner.screenOffHandled || LockPolicy.canTouch(owner.getHost()))) {
            // Positions are removed one at a time from the live list, so each later position
            // points into the list as already shortened by earlier removals.
            for (int position : positions) {
                if (position < owner.notificationItems.size() && !topNotificationOpened) {
                    Analytics.trackEvent("RemoveMessage");
                    Notification2 notification = (Notification2) owner.notificationItems.remove(position);
                    Logger.info("IScreenNotification notification = " + notification);
                    // Cancelling the system notification needs API 18 or higher and a
                    // StatusBarItem that holds a StatusBarNotification. On API 21 and up it is
                    // cancelled by key; on 18 to 20 by package, tag and id.
                    if (Build.VERSION.SDK_INT >= 18) {
                        if (notification instanceof StatusBarItem) {
                            StatusBarItem item = (StatusBarItem) notification;
                            if (item.getNotification() != null) {
                                SystemNotificationListener2 listener2 = SystemNotificationListener2.getInstance();
                                if (listener2 != null) {
                                    StatusBarNotification statusBarNotification = item.getNotification();
                                    if (Build.VERSION.SDK_INT >= 21) {
                                        listener2.cancelNotification(statusBarNotification.getKey());
                                    } else if (Build.VERSION.SDK_INT >= 18) {
                                        listener2.cancelNotification(statusBarNotification.getPackageName(), statusBarNotification.getTag(), statusBarNotification.getId());
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The adapter is told once after the whole batch, even if nothing was removed.
            owner.notificationAdapter.notifyDataSetChanged();
        }
    }
}
