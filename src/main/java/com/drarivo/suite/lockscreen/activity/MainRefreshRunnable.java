package com.drarivo.suite.lockscreen.activity;

/**
 * Posted by MainActivity when no daemon proxy was bound yet: tries once more to close the locker.
 */
class MainRefreshRunnable implements Runnable {
    final MainActivity activity;

    MainRefreshRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void run() {
        activity.closeLockerService();
    }
}
