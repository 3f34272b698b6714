/*
 * Background thread from the link branch of the click listener that records the entry's position
 * with smartStartLogic unless the position is 0.
 */
package com.drarivo.suite.lockscreen.fragment;

class LinkReportThread extends Thread {

    final ControlPanelClickListener listener;

    LinkReportThread(ControlPanelClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.panel.settingsStore.getPosition() != 0)
            listener.panel.smartStartLogic.recordShownApp(listener.panel.settingsStore.getPosition());
    }
}
