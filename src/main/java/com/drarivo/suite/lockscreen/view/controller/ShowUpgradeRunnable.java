/*
 * Adds the upgrade card built by UpgradeCheckRunnable to the page's notification list on the
 * handler thread. It then refreshes the adapter and records today's date as the last upgrade
 * check.
 */
package com.drarivo.suite.lockscreen.view.controller;

import com.drarivo.suite.lockscreen.model.SystemItem;
import com.drarivo.suite.lockscreen.utils.SettingsStore;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

class ShowUpgradeRunnable implements Runnable {

    final UpgradeCheckRunnable owner;

    final SystemItem notification;

    ShowUpgradeRunnable(UpgradeCheckRunnable owner, SystemItem item) {

        this.owner = owner;
        this.notification = item;
    }

    @Override
    public void run() {
        owner.owner.addNotification(notification);
        owner.owner.notificationAdapter.notifyDataSetChanged();
        // The date is saved only here, when the card is actually added; Locale.US keeps the
        // yyyy-MM-dd digits independent of the device locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar cal = Calendar.getInstance();
        SettingsStore.setUpgradeCheckDate(format.format(cal.getTime()));
    }
}
