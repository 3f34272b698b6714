package com.drarivo.suite.lockscreen.fragment;

/**
 * Runs wifiMonitor.enableWifi() off the UI thread and ignores its result.
 */
class WifiCloseThread extends Thread {

    final WifiToggleListener listener;

    WifiCloseThread(WifiToggleListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.panel.wifiMonitor.enableWifi();
    }

}
