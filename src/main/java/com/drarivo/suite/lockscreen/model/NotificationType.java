/*
 * The kinds of notification; MissedCallItem, SmsItem, SystemItem and StatusBarItem each return one
 * fixed value.
 */
package com.drarivo.suite.lockscreen.model;

public enum NotificationType {
	SMS,
	MISS_CALL,
	SYSTEM,
	APP;
}
