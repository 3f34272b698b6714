/*
 * Calls enableWifi() on the panel's Wi-Fi monitor off the UI thread; a false return posts
 * WifiOpenFailureRunnable to the panel handler.
 */
package com.drarivo.suite.lockscreen.fragment;

class WifiOpenThread extends Thread {

    final WifiToggleListener listener;

    WifiOpenThread(WifiToggleListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (!this.listener.panel.wifiMonitor.enableWifi()) {
            this.listener.panel.getHandler().post(new WifiOpenFailureRunnable(this));
        }

    }

}
