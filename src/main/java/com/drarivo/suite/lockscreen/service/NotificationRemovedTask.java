package com.drarivo.suite.lockscreen.service;

import android.service.notification.StatusBarNotification;

import com.drarivo.suite.lockscreen.view.musiccontroller.MusicControllerUtils;
import com.drarivo.suite.lockscreen.view.musiccontroller.MusicInfo;

/**
 * Scheduled 100 ms after a notification is posted (a later post of the same tag replaces it): a
 * player's notification makes its package the current player and passes its track to the music
 * controller bound to the listener.
 */
class NotificationRemovedTask implements Runnable {
    final SystemNotificationListener2 listener;
    final StatusBarNotification sbn;
    final String tag;

    NotificationRemovedTask(SystemNotificationListener2 listener, StatusBarNotification sbn, String tag) {
        this.listener = listener;
        this.sbn = sbn;
        this.tag = tag;
    }

    @Override
    public void run() {
        listener.delayedTasks.remove(tag);
        MusicInfo info = MusicControllerUtils.parseMusicInfo(sbn.getPackageName(), sbn.getNotification());
        if (info == null) {
            return;
        }
        listener.currentPackage = sbn.getPackageName();
        if (listener instanceof MusicControllerAndSystemNotificationListener2) {
            MusicControllerAndSystemNotificationListener2 music = (MusicControllerAndSystemNotificationListener2) listener;
            if (music.musicController != null) {
                music.musicController.onTrackInfoPosted(info.getTrack(), info.getArtist(), sbn.getPackageName());
            }
        }
    }
}
