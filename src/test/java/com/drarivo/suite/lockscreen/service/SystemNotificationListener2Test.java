/*
 * Locks the page with notify-app messages on and only com.example.chat chosen, builds the
 * notification listener service, and feeds it StatusBarNotifications built by LockedPage.post. One
 * test checks that a post from the chosen app becomes a row with its title and text, and that its
 * removal clears the list after a second of looper time. The other checks that a post from an
 * unchosen package and an ongoing notification from the chosen package both leave the list empty.
 */
package com.drarivo.suite.lockscreen.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.service.notification.StatusBarNotification;

import com.drarivo.suite.lockscreen.LockScreenController;
import com.drarivo.suite.lockscreen.model.Notification2;
import com.drarivo.suite.lockscreen.utils.LockScreenPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A notification posted while locked by an app chosen in the notify-app picker shows a row on the
 * lock screen; its removal takes the row away a second later.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SystemNotificationListener2Test {

    private LockScreenController controller;
    private MusicControllerAndSystemNotificationListener2 listener;

    @Before
    public void setUp() throws Exception {
        // LockedPage.lock must run first. It resets the manager singleton, starts DaemonService
        // and turns the screen off, so the returned controller holds the lock page whose rows are
        // read below.
        controller = LockedPage.lock();
        LockScreenPrefs.setNotifyAppMsgOnOffStatus(true);
        LockScreenPrefs.setNotifyApps("com.example.chat");
        // The service is only created, not bound. Its callbacks are invoked directly in the tests.
        listener = Robolectric.buildService(MusicControllerAndSystemNotificationListener2.class).create().get();
    }

    private StatusBarNotification notification(String pkg, int id, String text) {
        Notification n = new Notification.Builder(RuntimeEnvironment.getApplication())
                .setContentTitle("Ann").setContentText(text).setSmallIcon(android.R.drawable.sym_def_app_icon).build();
        return LockedPage.post(pkg, id, n);
    }

    @Test
    public void postedNotificationOfChosenAppShowsRowAndRemovalRemovesIt() {
        StatusBarNotification sbn = notification("com.example.chat", 7, "See you at six");
        listener.onNotificationPosted(sbn);
        List<Notification2> rows = LockedPage.rows(controller);
        assertEquals(1, rows.size());
        assertEquals("Ann", rows.get(0).getTitle());
        assertEquals("See you at six", rows.get(0).getContent());

        listener.onNotificationRemoved(sbn);
        // Removal does not clear the row at once. 1100 ms of looper time covers the one-second
        // delay with 100 ms to spare.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertTrue(LockedPage.rows(controller).isEmpty());
    }

    @Test
    public void appsNotChosenAndOngoingNotificationsShowNoRow() {
        listener.onNotificationPosted(notification("com.example.other", 1, "Hello"));
        StatusBarNotification ongoing = notification("com.example.chat", 2, "Uploading");
        // The package matches the chosen app, so only the ongoing flag set on the built
        // notification can keep this one off the list.
        ongoing.getNotification().flags |= Notification.FLAG_ONGOING_EVENT;
        listener.onNotificationPosted(ongoing);
        assertTrue(LockedPage.rows(controller).isEmpty());
    }
}
