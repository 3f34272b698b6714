/*
 * Weather click handler on the lock page that shows a toast saying the weather app may have been
 * uninstalled.
 */
package com.drarivo.suite.lockscreen.view.controller;

import weather.plugin.sdk.AmberWeatherHelper;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Toaster;
import com.drarivo.suite.lockscreen.view.theme.WeatherClickListener2;

class WeatherUninstallCallback implements WeatherClickListener2 {

    final LockScreenPage owner;

    WeatherUninstallCallback(LockScreenPage owner) {

        this.owner = owner;
    }

    @Override
    public void onClick() {
        boolean isInstalled = AmberWeatherHelper.isInstalled(owner.getContext());

        if (isInstalled == false || !AmberWeatherHelper.isAvailable(owner.getContext())) {
            // The toast shows when the app is not installed or not available; when both checks
            // pass, the click does nothing here.
            Toaster.showToast(R.string.you_might_uninstall_amber_weather, 1L);
        }
    }
}
