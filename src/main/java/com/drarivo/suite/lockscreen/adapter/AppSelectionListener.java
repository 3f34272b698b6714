/*
 * Callback for an app whose enabled flag was just toggled by a tap.
 */
package com.drarivo.suite.lockscreen.adapter;

import com.drarivo.suite.lockscreen.model.AppInfo;

public interface AppSelectionListener {
	public void onAppSelected(AppInfo app);
}
