/*
 * Forwards taps on a Theme11View's weather box to its weather listener, and logs each tap at debug
 * level even when no listener is set.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.view.View;

import com.garvinex.suite.utils.log.Logger;

class Theme11ClickListener implements View.OnClickListener {
    final Theme11View themeView;

    Theme11ClickListener(Theme11View theme11View) {
        themeView = theme11View;
    }

    @Override
    public void onClick(View v) {
        Logger.debug("mWeatherBox onClick");
        if (themeView.weatherListener != null) {
            themeView.weatherListener.onClick();
        }
    }
}
