/*
 * A missed-call notification that adds the caller's name, number and call time to the shared
 * fields; getType always returns MISS_CALL.
 */
package com.drarivo.suite.lockscreen.model;

public class MissedCallItem extends BaseNotification {
	private String name;
    /**
     * Kept separate from the inherited time set by setTime; neither setter updates the other.
     */
    private long callTime;
    private String number;
    public long getCallTime() {
        return callTime;
    }
    @Override
    public NotificationType getType() {
		return NotificationType.MISS_CALL;
	}
    public void setCallTime(long callTime) {
        this.callTime = callTime;
    }
    public void setName(String name) {
		this.name = name;
	}
    public void setNumber(String number) {
        this.number = number;
    }
    public String getName(){
    	return name;
    }
    public String getNumber() {
        return number;
    }
   
}
