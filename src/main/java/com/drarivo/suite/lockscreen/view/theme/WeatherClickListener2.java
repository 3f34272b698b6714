/*
 * Single-method callback that ThemeView.setWeatherOnclickListener accepts.
 */
package com.drarivo.suite.lockscreen.view.theme;

public interface WeatherClickListener2 {

     void onClick();

}
