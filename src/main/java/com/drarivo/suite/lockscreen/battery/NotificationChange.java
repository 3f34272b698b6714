package com.drarivo.suite.lockscreen.battery;

import com.drarivo.suite.lockscreen.model.Notification2;

/**
 * {@link ChangeAction} indicate what to do with {@link Notification2}
 * {@link ChangeAction#ADD} for adding an new notification item
 * {@link ChangeAction#REMOVE} for removing a notification
 *
 */
public class NotificationChange {

    /**
     * Public and mutable; the constructor stores both values as given, null included.
     */
    public Notification2 notification;

    public ChangeAction action;

    public NotificationChange(Notification2 notification, ChangeAction action) {
        this.notification = notification;
        this.action = action;
    }

}
