/*
 * Forwards taps on a Theme12View's weather icon to its weather listener. The same debug message is
 * logged before the null check and again when a listener exists.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.view.View;

import com.garvinex.suite.utils.log.Logger;

class Theme12ClickListener implements View.OnClickListener {
    final Theme12View themeView;

    Theme12ClickListener(Theme12View theme12View) {
        themeView = theme12View;
    }

    @Override
    public void onClick(View v) {
        Logger.debug("mWeatherConditionImg onClick");
        if (themeView.weatherListener != null) {
            Logger.debug("mWeatherConditionImg onClick");
            themeView.weatherListener.onClick();
        }
    }
}
