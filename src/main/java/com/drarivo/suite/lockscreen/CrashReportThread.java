package com.drarivo.suite.lockscreen;

import com.drarivo.suite.lockscreen.utils.Analytics;

/**
 * Started by CrashHandler for each uncaught exception; records the crash as an analytics event off
 * the crashing thread.
 */
class CrashReportThread extends Thread {
    final CrashHandler handler;

    CrashReportThread(CrashHandler handler) {
        super("CrashReport");
        this.handler = handler;
    }

    @Override
    public void run() {
        Analytics.trackEvent("Crash");
    }
}
