/*
 * Runs 100 ms after a failed weather fetch in LayoutSelectListener and only asks the fragment to
 * refresh weather. It selects no layout.
 */
package com.drarivo.suite.lockscreen.fragment;

final class WeatherRetryTask implements Runnable {
    final LayoutSelectListener listener;

    WeatherRetryTask(LayoutSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.refreshWeather();
    }
}
