/*
 * Calls disableWifi() on the panel's Wi-Fi monitor off the UI thread; a false return posts
 * WifiCloseFailureRunnable to the panel handler.
 */
package com.drarivo.suite.lockscreen.fragment;

class WifiCloseCheckThread extends Thread {

    final WifiToggleListener listener;

    WifiCloseCheckThread(WifiToggleListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (!this.listener.panel.wifiMonitor.disableWifi()) {
            this.listener.panel.getHandler().post(new WifiCloseFailureRunnable(this));
        }

    }

}
