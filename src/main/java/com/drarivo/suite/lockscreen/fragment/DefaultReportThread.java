/*
 * Background thread, started from the click listener's fallback branch, that records the entry's
 * position with smartStartLogic unless the position is 0.
 */
package com.drarivo.suite.lockscreen.fragment;

class DefaultReportThread extends Thread {

    final ControlPanelClickListener listener;

    DefaultReportThread(ControlPanelClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.panel.settingsStore.getPosition() != 0) {
            listener.panel.smartStartLogic.recordShownApp(listener.panel.settingsStore.getPosition());
        }
    }
}
