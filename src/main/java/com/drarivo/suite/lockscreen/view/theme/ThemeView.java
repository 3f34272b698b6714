/*
 * Contract for theme views: slide animations with optional listeners, scroll-driven offsets and
 * alpha, and battery and charging display. It also covers weather values and mode, music
 * controller access, and screen on/off hooks.
 */
package com.drarivo.suite.lockscreen.view.theme;

import android.animation.Animator;

import com.drarivo.suite.lockscreen.battery.BatteryInfo;
import com.drarivo.suite.lockscreen.view.musiccontroller.MusicControllerView;

import weather.core.model.WeatherType;

public interface ThemeView {

    void setDescriptionAlpha(float alpha);

    /**
     * In DefaultThemeView, alpha always applies to the charging box and, when visible, the music
     * controller. Progress moves the clock rows only when playAnimation and the starting flag are
     * both false.
     */
    void updateScrollProgress(float progress, float alpha, boolean playAnimation);

    void animateIn(int delay);

    void animateInDelayed(int delay, Animator.AnimatorListener listener);

    void animateOut(Animator.AnimatorListener listener);

    void updateBattery(BatteryInfo batteryInfo);

    void resetToHidden();

    void cancelAnimation();

    void hideChargingBox();

    void showChargingBox();

    // 设置天气类型
    void setWeatherType(WeatherType weatherType);

    void setTemperature(String temperature);

    // 设置天气状态描述文字
    void setWeatherCondition(String weatherCondition);

    MusicControllerView getMusicControllerView();

    void onScreenOn();

    void onScreenOff();

    void enterWeatherMode();

    void exitWeatherMode();

    void setWeatherOnclickListener(WeatherClickListener2 listener);

    /**
     * While true, DefaultThemeView keeps scroll progress from moving the clock rows.
     */
    void setStartingDateTransAnimation(boolean playAnimation);
}
