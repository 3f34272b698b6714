/*
 * Saves the wallpaper screen's wifi-only checkbox to settings each time it changes, first logging
 * an analytics event named for the new state.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.widget.CompoundButton;

import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;

class OnlyWifiCheckListener implements CompoundButton.OnCheckedChangeListener {

    final WallpaperFragment owner;

    OnlyWifiCheckListener(WallpaperFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Analytics.trackEvent(isChecked ? "OpenAutoChangeWallpaperOnlyWifi" : "CloseAutoChangeWallpaperOnlyWifi");
        SettingsHelper.setAutoChangeWallpaperOnlyOnWifi(isChecked);
    }
}
