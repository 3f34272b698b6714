package com.drarivo.suite.lockscreen.fragment;

import android.os.SystemClock;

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
            // Polls once a second until interrupted or the panel is destroyed. SystemClock.sleep
            // does not throw on interrupt, so this check notices it within about a second.
            while (Thread.currentThread() != null && !Thread.currentThread().isInterrupted() && !this.panel.destroyed) {
                SystemClock.sleep(1000L);
                // The helper is created on this thread on first use.
                if (this.panel.mobileDataHelper == null) {
                    this.panel.mobileDataHelper = new MobileData(this.panel.getPanelContext());
                }
                on = this.panel.mobileDataHelper.isMobileDataEnabled();
                // Posts only on a change.
                if (on != this.panel.mobileDataOn) {
                    this.panel.mobileDataOn = on;
                    this.panel.getMainHandler().post(new StateChangedRunnable(this));
                }
            }
        } catch (Throwable th) {
        }
    }
}
