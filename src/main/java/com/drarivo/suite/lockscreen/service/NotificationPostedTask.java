package com.drarivo.suite.lockscreen.service;

import android.service.notification.StatusBarNotification;

import com.drarivo.suite.lockscreen.NiceLockApplication;
import com.drarivo.suite.lockscreen.battery.ChangeAction;
import com.drarivo.suite.lockscreen.battery.NotificationChange;
import com.drarivo.suite.lockscreen.model.StatusBarItem;

/**
 * Scheduled 1 s after a notification is removed (a post of the same tag in between cancels it, so
 * an update does not flicker): removes the notification's row from the lock screen.
 */
class NotificationPostedTask implements Runnable {
    final SystemNotificationListener2 listener;
    final StatusBarNotification sbn;
    final String tag;

    NotificationPostedTask(SystemNotificationListener2 listener, StatusBarNotification sbn, String tag) {
        this.listener = listener;
        this.sbn = sbn;
        this.tag = tag;
    }

    @Override
    public void run() {
        listener.postedTasks.remove(tag);
        StatusBarItem item = new StatusBarItem();
        item.setNotification(sbn);
        item.setPackageName(sbn.getPackageName());
        ((NiceLockApplication) listener.getApplication()).getController()
                .addObserver(new NotificationChange(item, ChangeAction.REMOVE));
    }
}
