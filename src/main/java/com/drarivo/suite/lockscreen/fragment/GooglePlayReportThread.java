/*
 * Background thread, started from the store-download branch of the click listener, that records
 * the entry's position with smartStartLogic and does nothing when the position is 0.
 */
package com.drarivo.suite.lockscreen.fragment;

class GooglePlayReportThread extends Thread {

    final ControlPanelClickListener listener;

    GooglePlayReportThread(ControlPanelClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.panel.settingsStore.getPosition() != 0)
            listener.panel.smartStartLogic.recordShownApp(listener.panel.settingsStore.getPosition());
    }
}
