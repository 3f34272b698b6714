package com.drarivo.suite.lockscreen.fragment;


import com.garvinex.suite.utils.toggles.MobileData;

class StateMonitorThread extends Thread {
    final ControlPanelFragment2 panel;

    StateMonitorThread(ControlPanelFragment2 fragment2) {
        this.panel = fragment2;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        boolean on;
        // Any error ends polling silently.
        try {
            // Polls once a second until interrupted or the panel is destroyed. The wait is on
            // wall time, not the uptime clock that the UI thread's messages are due by, and an
            // interrupt during it ends polling at once.
            while (Thread.currentThread() != null && !Thread.currentThread().isInterrupted() && !this.panel.destroyed) {
                Thread.sleep(1000L);
                // The helper is created on this thread on first use.
                if (this.panel.mobileDataHelper == null) {
                    this.panel.mobileDataHelper = new MobileData(this.panel.getContext());
                }
                on = this.panel.mobileDataHelper.isMobileDataEnabled();
                // Posts only on a change.
                if (on != this.panel.mobileDataOn) {
                    this.panel.mobileDataOn = on;
                    this.panel.getHandler().post(new StateChangedRunnable(this));
                }
            }
        } catch (Throwable th) {
        }
    }
}
