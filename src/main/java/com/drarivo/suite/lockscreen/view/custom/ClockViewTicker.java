package com.drarivo.suite.lockscreen.view.custom;

import android.os.SystemClock;

class ClockViewTicker implements Runnable {
    final ClockView view;

    ClockViewTicker(ClockView view) {
        this.view = view;
    }

    /**
     * Redraws first, then schedules the next tick. The view must be attached for getHandler().
     */
    @Override
    public void run() {
        view.updateClock();
        long now = SystemClock.uptimeMillis();
        // Schedule the next tick at the start of the next full second
        long next = now + (1000 - now % 1000);
        view.getHandler().postAtTime(view.tickRunnable, next);
    }
}
