/*
 * Provides the shared state and accessors for every Notification2 kind, leaving only getType to
 * subclasses. Fields are filled through setters and read back through the interface getters.
 * Priority starts at 1 and dismissible at true; the other fields stay null or zero until set.
 */
package com.drarivo.suite.lockscreen.model;

import android.app.PendingIntent;
import android.graphics.drawable.Drawable;

public abstract class BaseNotification implements Notification2{
    private String title;
    /**
     * The array reference is kept exactly as passed to setLines, so later changes the caller makes
     * to that array show through here.
     */
    private CharSequence[] lines;
    private String packageName;
    private String content;
    private int priority = 1;
    /**
     * Holds whatever value setTime receives; nothing here fixes its unit.
     */
    private long time;
    private Drawable icon;
    private PendingIntent contentIntent;
    private boolean dismissible = true;
    
    @Override
    public void setPriority(int priority){
    	this.priority = priority;
    }
    
    public void setTime(long time){
    	this.time = time;
    	}
    
    public void setContentIntent(PendingIntent contentIntent) {
		this.contentIntent = contentIntent;
	}
    public void setIcon(Drawable icon) {
		this.icon = icon;
	}
    public void setTitle(String title) {
		this.title = title;
	}
    
    public void setDismissible(boolean dismissible) {
		this.dismissible = dismissible;
	}
    
    public void setLines(CharSequence[] lines){
    	this.lines= lines;
    }
    
    
    @Override   
    public String getTitle(){
    	return this.title;
    }
    
    public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
    
    
	@Override
	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public String getPackageName() {
		return packageName;
	}
	
	@Override
	public String getContent() {
		return content;
	}

	@Override
	public int getPriority() {
		return priority;
	}
	@Override
	public long getTime() {
		return time;
	}
	@Override
	public Drawable getIcon() {
		return icon;
	}
	
	@Override
	public PendingIntent getContentIntent() {
		return contentIntent;
	}

	@Override
	public boolean isDismissible() {
		return dismissible;
	}
    
}
