/*
 * Thread that calls getSettingsIntent on the panel's airplane helper; AirplaneRippleHandler starts
 * it on API 16 and below when airplane mode is off.
 */
package com.drarivo.suite.lockscreen.fragment;

class AirplaneEnableThread extends Thread {
    final AirplaneRippleHandler airplaneToggle;

    AirplaneEnableThread(AirplaneRippleHandler handler) {
        this.airplaneToggle = handler;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        this.airplaneToggle.panel.airplaneHelper.getSettingsIntent();
    }
}
