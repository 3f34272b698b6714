package com.drarivo.suite.lockscreen.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;

import com.drarivo.suite.lockscreen.LockScreenController;
import com.drarivo.suite.lockscreen.ReadOnlyProvider;
import com.drarivo.suite.lockscreen.model.Notification2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A change of the call log while locked shows the last missed call as a row; repeated calls from
 * one number fold into that row with a count, and a change that brings no new call adds nothing.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CallLogObserverTest {

    /** The device's call log: missed calls, newest last. */
    public static class CallLogProvider extends ReadOnlyProvider {
        static final List<Object[]> calls = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{CallLog.Calls.NUMBER, CallLog.Calls.DATE});
            for (int i = calls.size() - 1; i >= 0; i--) {
                cursor.addRow(calls.get(i));
            }
            return cursor;
        }
    }

    private LockScreenController controller;

    @Before
    public void setUp() throws Exception {
        controller = LockedPage.lock();
        CallLogProvider.calls.clear();
        Robolectric.setupContentProvider(CallLogProvider.class, CallLog.AUTHORITY);
    }

    private void missedCall(String number, long time) throws InterruptedException {
        CallLogProvider.calls.add(new Object[]{number, time});
        change();
    }

    private void change() throws InterruptedException {
        // The call log tells its observers (DaemonService registered one while locking).
        RuntimeEnvironment.getApplication().getContentResolver().notifyChange(CallLog.Calls.CONTENT_URI, null);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The lookup runs on the service's single-thread executor, then posts to the main thread.
        CountDownLatch done = new CountDownLatch(1);
        LockedPage.daemon.executor.execute(done::countDown);
        assertTrue(done.await(15, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    @Test
    public void missedCallShowsRowAndRepeatsMerge() throws InterruptedException {
        missedCall("5550100", 1000L);
        List<Notification2> rows = LockedPage.rows(controller);
        assertEquals(1, rows.size());
        assertEquals("5550100", rows.get(0).getContent());

        missedCall("5550100", 2000L);
        rows = LockedPage.rows(controller);
        assertEquals(1, rows.size());
        assertEquals("5550100 (2)", rows.get(0).getContent());

        // A change without a new call (the same last call) adds nothing.
        change();
        assertEquals(1, LockedPage.rows(controller).size());
    }
}
