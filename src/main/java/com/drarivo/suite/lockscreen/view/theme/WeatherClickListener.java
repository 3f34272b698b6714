/*
 * Forwards taps on the weather icon to the owner's weatherListener, logging a debug line, and
 * ignores them while no listener is set.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.view.View;

import com.garvinex.suite.utils.log.Logger;

class WeatherClickListener implements View.OnClickListener {

    final LockScreenThemeView owner;

    WeatherClickListener(LockScreenThemeView owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.weatherListener != null) {
            Logger.debug("mWeatherConditionImg onClick");
            owner.weatherListener.onClick();
        }

    }
}
