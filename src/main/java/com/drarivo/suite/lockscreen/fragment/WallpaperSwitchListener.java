/*
 * Reacts to the auto-change wallpaper switch. It logs an event and enables or disables the
 * wifi-only controls to match. It then binds DaemonService with a connection that sends the new
 * state and unbinds, and saves the state to settings.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.content.Intent;
import android.widget.CompoundButton;

import com.drarivo.suite.lockscreen.service.DaemonService;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;

class WallpaperSwitchListener implements CompoundButton.OnCheckedChangeListener {

    final WallpaperFragment owner;

    WallpaperSwitchListener(WallpaperFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Analytics.trackEvent(isChecked ? "OpenAutoChangeWallpaper" : "CloseAutoChangeWallpaper");
        owner.wifiOnlyCheckBox.setEnabled(isChecked);
        owner.wifiOnlyBox.setEnabled(isChecked);
        Intent intent = new Intent(owner.getActivity(), DaemonService.class);
        // Flags 0 means the bind does not create the service, so the value arrives only while
        // DaemonService is running.
        owner.getActivity().bindService(intent, new DaemonServiceConnection(this, isChecked), 0);
        SettingsHelper.setAutoChangeWallpaperOnOffStatus(isChecked);
    }
}
