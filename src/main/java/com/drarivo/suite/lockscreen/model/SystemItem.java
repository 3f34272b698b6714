/*
 * A notification with only the shared fields; getType always returns SYSTEM.
 */
package com.drarivo.suite.lockscreen.model;

public class SystemItem extends BaseNotification {

	@Override
	public NotificationType getType() {
		return NotificationType.SYSTEM;
	}
}
