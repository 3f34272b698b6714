/*
 * Posted by StateMonitorThread when mobile data changes; on the panel's handler it calls
 * updateMobileDataState.
 */
package com.drarivo.suite.lockscreen.fragment;

class StateChangedRunnable implements Runnable {
    final StateMonitorThread monitorThread;

    StateChangedRunnable(StateMonitorThread thread) {
        this.monitorThread = thread;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.monitorThread.panel.updateMobileDataState();
    }
}
