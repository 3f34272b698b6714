/*
 * Tests swiping a notification row on the lock page. setUp locks through LockedPage.lock, turns
 * notifications on for one package and posts a notification from it whose content intent opens a
 * chat: URI. It then checks that exactly one row appears and drains the activities started so far.
 * swipe drags the first row sideways by a fraction of the list width, using one down, five moves
 * and one up, and runs the looper before and after. Each test then checks the started activity,
 * the row count, the active system notifications or the controller's lock state.
 */
package com.drarivo.suite.lockscreen.view.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.drarivo.suite.lockscreen.LockScreenController;
import com.drarivo.suite.lockscreen.LockState;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.service.LockedPage;
import com.drarivo.suite.lockscreen.service.MusicControllerAndSystemNotificationListener2;
import com.drarivo.suite.lockscreen.utils.LockScreenPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;


/**
 * A notification row swiped right opens its app and unlocks; swiped left it is dismissed and the
 * system notification is cancelled.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class NotificationSwipeListenerTest {

    /**
     * The lock controller from LockedPage.lock; its root view holds the notification list, and its
     * state is what the tests compare with LOCKED and UNLOCKED.
     */
    private LockScreenController controller;
    /**
     * The listener service the notification is posted through, and whose active notifications the
     * left-swipe test checks.
     */
    private MusicControllerAndSystemNotificationListener2 listener;
    /**
     * Kept so the started activity's data can be compared with it, and so the cancel test can
     * rebuild the matching PendingIntent.
     */
    private Intent open;

    @Before
    public void setUp() throws Exception {
        controller = LockedPage.lock();
        Application app = RuntimeEnvironment.getApplication();
        // App-message notifications are turned on, and the notify list below holds the same
        // package name the notification is posted under.
        LockScreenPrefs.setNotifyAppMsgOnOffStatus(true);
        // Touches count on the shown lock screen (anti-mistake-touch mode is on by default).
        LockScreenPrefs.setAntiMistakeTouchModeStatus(false);
        LockScreenPrefs.setNotifyApps("com.example.chat");
        listener = Robolectric.buildService(MusicControllerAndSystemNotificationListener2.class).create().get();
        // FLAG_ACTIVITY_NEW_TASK is set because the intent is started from a non-activity context.
        open = new Intent(Intent.ACTION_VIEW, Uri.parse("chat://ann")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_IMMUTABLE is given because recent Android versions require an explicit mutability
        // flag on a PendingIntent.
        Notification n = new Notification.Builder(app).setContentTitle("Ann").setContentText("Hi")
                .setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentIntent(PendingIntent.getActivity(app, 0, open, PendingIntent.FLAG_IMMUTABLE)).build();
        StatusBarNotification sbn = LockedPage.post("com.example.chat", 3, n);
        // Also registers the notification on the listener's shadow, so getActiveNotifications
        // returns it until it is cancelled.
        shadowOf(listener).addActiveNotification(sbn);
        listener.onNotificationPosted(sbn);
        // Every test starts from exactly this one row.
        assertEquals(1, LockedPage.rows(controller).size());
        // Empties the started-activity queue, so a test's getNextStartedActivity returns only what
        // the swipe started.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the lock screen activity started by locking
        }
    }

    private void swipe(float fraction) {
        ListView list = (ListView) controller.getRootView().findViewById(R.id.list_notifications);
        // Idles 100 ms first so the list has laid out its rows before child 0 is read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View row = list.getChildAt(0);
        // The drag runs along the vertical middle of the first row.
        float y = row.getTop() + row.getHeight() / 2f;
        // For example, with a 480 px list and a fraction of 0.45, the drag goes from x 240 to x
        // 456. A fraction of -0.45 ends at x 24.
        float from = list.getWidth() / 2f;
        float to = from + fraction * list.getWidth();
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        // Five moves at 10 ms steps, each a fifth of the way, so step 5 lands exactly on the end
        // point.
        for (int step = 1; step <= 5; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE,
                    from + (to - from) * step / 5, y, 0));
        }
        // The up comes 10 ms after the last move, at the end point.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, to, y, 0));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void rowSwipedRightOpensItsAppAndUnlocks() {
        // A positive fraction drags right, by 45% of the list width.
        swipe(0.45f);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(open.getData(), started.getData());
        assertEquals(LockState.UNLOCKED, controller.getState());
    }

    /** A row whose app intent was cancelled leaves the list when swiped right; the screen stays locked. */
    @Test
    public void rowWithCancelledIntentSwipedRightLeavesTheList() {
        // The same context, request code 0 and equal intent return the PendingIntent held by the
        // notification, so cancelling it here cancels the one the row will send.
        PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, open, PendingIntent.FLAG_IMMUTABLE).cancel();
        swipe(0.45f);
        ListView list = (ListView) controller.getRootView().findViewById(R.id.list_notifications);
        // The row leaves the list's adapter, not just the notification rows held by the
        // controller.
        assertEquals(0, list.getCount());
        assertEquals(LockState.LOCKED, controller.getState());
    }

    @Test
    public void rowSwipedLeftIsDismissedAndCancelled() {
        // A negative fraction drags left by the same distance.
        swipe(-0.45f);
        assertTrue(LockedPage.rows(controller).isEmpty());
        // The listener's active list is empty, so the dismissal reached the system notification
        // and not just the row.
        assertEquals(0, listener.getActiveNotifications().length);
        assertEquals(LockState.LOCKED, controller.getState());
    }
}
