/*
 * Turns one notification into a MusicInfo when run and stores it in the static
 * SystemNotificationService2.instance for later readers; the constructor only captures its inputs,
 * and nothing is parsed until run.
 */
package com.drarivo.suite.lockscreen.service;

import android.app.Notification;

import com.drarivo.suite.lockscreen.view.musiccontroller.MusicControllerUtils;
import com.drarivo.suite.lockscreen.view.musiccontroller.MusicInfo;

/**
 * Runs on the accessibility service's executor: a player's notification becomes the track shown
 * by the music controller (SystemNotificationService2.instance).
 */
class MusicNotificationTask implements Runnable {
    final SystemNotificationService2 service;
    final String packageName;
    final Notification notification;

    MusicNotificationTask(SystemNotificationService2 service, String packageName, Notification notification) {
        this.service = service;
        this.packageName = packageName;
        this.notification = notification;
    }

    @Override
    public void run() {
        MusicInfo info = MusicControllerUtils.parseMusicInfo(packageName, notification);
        // A null parse result leaves the previously stored track in place rather than clearing it.
        if (info != null) {
            SystemNotificationService2.instance = info;
        }
    }
}
