/*
 * An SMS notification that records a delivery mode and its own date field alongside the inherited
 * time; getType always returns SMS.
 */
package com.drarivo.suite.lockscreen.model;

public class SmsItem extends BaseNotification{
	private DeliveryMode deliveryMode;
	private long date;
	public long getDate() {
		return date;
	}
	public void setDeliveryMode(DeliveryMode mode){
		this.deliveryMode = mode;
	}
	@Override
	public NotificationType getType() {
		return NotificationType.SMS;
	}
	public void setDate(long date) {
		this.date = date;
	}
	public DeliveryMode getDeliveryMode(){
		return deliveryMode;
	}
}
