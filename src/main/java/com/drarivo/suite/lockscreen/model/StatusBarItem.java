/*
 * Holds a platform StatusBarNotification beside the inherited notification fields, which are set
 * separately; getType always returns APP.
 */
package com.drarivo.suite.lockscreen.model;

import android.service.notification.StatusBarNotification;

public class StatusBarItem extends BaseNotification {
    private StatusBarNotification notification;

    public StatusBarNotification getNotification() {
        return notification;
    }
    public void setNotification(StatusBarNotification notification) {
        this.notification = notification;
    }
	@Override
	public NotificationType getType() {
		return NotificationType.APP;
	}
}
