/*
 * Finishes a clear-all once its animation ends. It asks the notification listener service to
 * cancel all notifications, then empties the page's own list and refreshes the adapter.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;

import com.drarivo.suite.lockscreen.service.SystemNotificationListener2;

class ClearNotificationsAnimationListener extends AnimatorListenerAdapter {

    final LockScreenPage owner;

    ClearNotificationsAnimationListener(LockScreenPage owner) {

        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {

        // The service is queried only on API 18 and later; on older devices only the on-screen
        // list is cleared.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            SystemNotificationListener2 notificationListener = SystemNotificationListener2.getInstance();
            // A null instance skips the system-wide cancel, but the local list is still cleared.
            if (notificationListener != null) {
                notificationListener.cancelAllNotifications();
            }
        }
        owner.resetNotificationItems();
        owner.notificationItems.clear();
        owner.notificationAdapter.notifyDataSetChanged();
    }
}
