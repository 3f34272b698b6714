/*
 * Thread that calls getSettingsIntent on the panel's airplane helper; AirplaneRippleHandler starts
 * it on API 16 and below when airplane mode is on.
 */
package com.drarivo.suite.lockscreen.fragment;

class AirplaneDisableThread extends Thread {
    final AirplaneRippleHandler airplaneToggle;

    AirplaneDisableThread(AirplaneRippleHandler handler) {
        this.airplaneToggle = handler;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        this.airplaneToggle.panel.airplaneHelper.getSettingsIntent();
    }
}
