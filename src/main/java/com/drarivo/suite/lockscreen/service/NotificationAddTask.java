package com.drarivo.suite.lockscreen.service;

import com.drarivo.suite.lockscreen.LockScreenController;
import com.drarivo.suite.lockscreen.battery.ChangeAction;
import com.drarivo.suite.lockscreen.battery.NotificationChange;
import com.drarivo.suite.lockscreen.model.StatusBarItem;

/**
 * Runs on the main thread: hands a posted notification to the lock screen as a new row.
 */
class NotificationAddTask implements Runnable {
    final SystemNotificationListener2 listener;
    final LockScreenController controller;
    final StatusBarItem item;

    NotificationAddTask(SystemNotificationListener2 listener, LockScreenController controller,
                        StatusBarItem item) {
        this.listener = listener;
        this.controller = controller;
        this.item = item;
    }

    @Override
    public void run() {
        controller.addObserver(new NotificationChange(item, ChangeAction.ADD));
    }
}
