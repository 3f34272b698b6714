/*
 * Plain holder for an installed app's package name, display label, icon and enabled flag, all
 * filled through setters. Enabled starts false and the other fields stay null until set.
 */
package com.drarivo.suite.lockscreen.model;

import android.graphics.drawable.Drawable;

public class AppInfo {

    private String packageName;
    private String label;
    private Drawable icon;
    private boolean enabled;

    public String getPackageName() {
        return packageName;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
    
    public Drawable getIcon() {
        return icon;
    }
    public boolean isEnabled() {
        return enabled;
    }
   
}
