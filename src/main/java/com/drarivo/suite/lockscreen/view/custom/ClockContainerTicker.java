package com.drarivo.suite.lockscreen.view.custom;

import android.os.SystemClock;

class ClockContainerTicker implements Runnable {
    final ClockContainer container;

    ClockContainerTicker(ClockContainer container) {
        this.container = container;
    }

    @Override
    public void run() {
        container.updateClock();
        // postAtTime takes uptimeMillis times, so the same clock is read here.
        long now = SystemClock.uptimeMillis();
        // Schedule the next tick at the start of the next full second
        long next = now + (1000 - now % 1000);
        // For example, now 12345 gives 13000, and now 13000 gives 14000, never a zero delay.
        // getHandler() needs the view attached.
        container.getHandler().postAtTime(container.tickRunnable, next);
    }
}
