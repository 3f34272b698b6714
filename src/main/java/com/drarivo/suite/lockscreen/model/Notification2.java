/*
 * The shared contract for notification kinds: read access to type, title, package, content,
 * priority, time, icon, tap intent and dismissibility, plus setters for priority and content.
 */
package com.drarivo.suite.lockscreen.model;

import android.app.PendingIntent;
import android.graphics.drawable.Drawable;

public interface Notification2 {
	public void setPriority(int i);
	
	public NotificationType getType();
	
	public String getTitle();
	
	public String getPackageName();
    
	public void setContent(String string);
	
	public String getContent();
	
	public int getPriority();

	public long getTime();

	public Drawable getIcon();

    public PendingIntent getContentIntent();
    
    public boolean isDismissible();

}
