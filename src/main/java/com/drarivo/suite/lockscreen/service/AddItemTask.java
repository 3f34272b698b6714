package com.drarivo.suite.lockscreen.service;

import com.drarivo.suite.lockscreen.battery.ChangeAction;
import com.drarivo.suite.lockscreen.battery.NotificationChange;
import com.drarivo.suite.lockscreen.model.Notification2;

/**
 * Runs on the service's handler: adds the last missed call (if any) to the lock screen.
 */
class AddItemTask implements Runnable {
    final CallLogRefresher refresher;
    final Notification2 item;

    AddItemTask(CallLogRefresher refresher, Notification2 item) {
        this.refresher = refresher;
        this.item = item;
    }

    @Override
    public void run() {
        if (item != null) {
            refresher.lockManager.addObserver(new NotificationChange(item, ChangeAction.ADD));
        }
    }
}
