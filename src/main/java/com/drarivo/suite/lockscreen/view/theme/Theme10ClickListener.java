/*
 * Forwards taps on a Theme10View's weather icon to that view's weather listener, and does nothing
 * when no listener is set.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.view.View;

import com.garvinex.suite.utils.log.Logger;

class Theme10ClickListener implements View.OnClickListener {
    final Theme10View themeView;

    Theme10ClickListener(Theme10View theme10View) {
        themeView = theme10View;
    }

    @Override
    public void onClick(View v) {
        if (themeView.weatherListener != null) {
            Logger.debug("mWeatherConditionImg onClick");
            themeView.weatherListener.onClick();
        }
    }
}
