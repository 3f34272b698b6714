/*
 * Background thread from the niceapp_appstore_home branch of the click listener that records the
 * entry's nonzero position with smartStartLogic.
 */
package com.drarivo.suite.lockscreen.fragment;

class NiceAppsReportThread extends Thread {

    final ControlPanelClickListener listener;

    NiceAppsReportThread(ControlPanelClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.panel.settingsStore.getPosition() != 0)
            listener.panel.smartStartLogic.recordShownApp(listener.panel.settingsStore.getPosition());
    }
}
