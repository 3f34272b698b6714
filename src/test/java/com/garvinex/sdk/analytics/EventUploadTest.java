/*
 * Checks the analytics SDK's upload rule against the in-process StandInServer. Events logged
 * before the upload interval has run out since the last upload only go to LogDatabase. The first
 * event after that sends the stored ones along with it. The server's answer decides the rest:
 * result true empties the database, and a refusal keeps every log, the new one included.
 */
package com.garvinex.sdk.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.drarivo.standin.StandInServer;
import com.garvinex.sdk.analytics.storage.LogDatabase;
import com.garvinex.sdk.analytics.storage.UploadPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class EventUploadTest {

    private StandInServer server;
    private Context context;

    @Before
    public void setUp() {
        server = StandInServer.start();
        System.setProperty("lockscreen.server", server.baseUrl());
        context = RuntimeEnvironment.getApplication();
        // The database is a process-wide singleton: logs other tests cached may still be in it.
        LogDatabase.getInstance(context).deleteLogs(LogDatabase.getInstance(context).getAllLogs());
    }

    @After
    public void tearDown() {
        System.clearProperty("lockscreen.server");
        server.stop();
    }

    /**
     * Polls up to 1500 times, idling the main looper and sleeping 10 ms each round, about 15
     * seconds, since storing and uploading finish on other threads; then asserts the condition.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private int stored() {
        return LogDatabase.getInstance(context).getAllLogs().size();
    }

    /** Two events inside the interval are only stored; returns when both are. */
    private void storeTwo() throws InterruptedException {
        // A last upload time of now means the interval has not passed, so neither event triggers
        // an upload.
        UploadPrefs.setLastUploadTime(context, System.currentTimeMillis());
        EventLogger.logEvent(context, "first");
        EventTracker.trackEventWithLabel(context, "second", "label");
        waitFor(() -> stored() == 2);
    }

    @Test
    public void insideTheIntervalStoresThenPastItSendsAllAndClearsOnTrue() throws Exception {
        storeTwo();
        assertEquals(0, server.analytics.logs.size());

        // A last upload time of 0 puts the interval long past, so the next event uploads
        // everything.
        UploadPrefs.setLastUploadTime(context, 0);
        EventLogger.logEvent(context, "third");
        // All three reached the server, and the answer true emptied the database.
        waitFor(() -> server.analytics.logs.size() == 3 && stored() == 0);
        // The two stored events are cached on threads of their own, in either order; the new one goes last.
        Set<String> stored = new HashSet<>(Arrays.asList(
                server.analytics.logs.get(0).getString("event_id"), server.analytics.logs.get(1).getString("event_id")));
        assertEquals(new HashSet<>(Arrays.asList("first", "second")), stored);
        assertEquals("third", server.analytics.logs.get(2).getString("event_id"));
    }

    @Test
    public void aRefusedUploadKeepsTheStoredLogsAndStoresTheNewEvent() throws Exception {
        storeTwo();
        server.analytics.accepting = false;

        UploadPrefs.setLastUploadTime(context, 0);
        EventLogger.logEvent(context, "third");
        // The refusal keeps the two stored logs and adds the third: 2 + 1 = 3.
        waitFor(() -> stored() == 3);
        assertEquals(0, server.analytics.logs.size());
    }
}
