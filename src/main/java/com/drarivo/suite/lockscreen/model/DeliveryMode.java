/*
 * Two values, DATABASE and BROADCAST, that SmsItem stores through setDeliveryMode.
 */
package com.drarivo.suite.lockscreen.model;

public enum DeliveryMode {
	DATABASE,
	BROADCAST;
}
