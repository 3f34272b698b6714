/*
 * Checks GlobalConfigHelper.loadConfig against a StandInServer. Before anything is cached, it
 * reports the home entry and asks the server. Once the server's answer is stored, it reports
 * cached promotions one at a time, moving on after recordShownApp marks one as shown. Results
 * arrive through the Retrofit callback into a queue that is polled with a timeout.
 */
package com.drarivo.suite.lockscreen.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.drarivo.standin.StandInServer;
import com.drarivo.suite.lockscreen.TestProcess;
import com.drarivo.suite.lockscreen.model.HomeEntry;
import com.drarivo.suite.lockscreen.utils.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The control panel's promotion comes from the server's cached promotion list, the first
 * active one not yet shown.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalConfigHelperTest {

    /**
     * A capacity of 4 is above the three entries this test expects; add would throw if the queue
     * filled.
     */
    private final BlockingQueue<HomeEntry> shown = new ArrayBlockingQueue<HomeEntry>(4);
    private final Callback<HomeEntry> callback = new Callback<HomeEntry>() {
        @Override
        public void success(HomeEntry entry, Response response) {
            shown.add(entry);
        }

        // Failures are ignored, so a failed load shows up as poll returning null after its
        // timeout, and the getKey call that follows then fails.
        @Override
        public void failure(RetrofitError error) {
        }
    };

    @Test
    public void showsCachedPromotionsInTurnAfterTheServerAnswered() throws Exception {
        StandInServer server = StandInServer.start();
        System.setProperty("lockscreen.server", server.baseUrl());
        try {
            TestProcess.reset();
            Context context = RuntimeEnvironment.getApplication();
            GlobalConfigHelper helper = new GlobalConfigHelper();

            // Nothing cached yet: the home entry, while the server is asked.
            helper.loadConfig(context, callback);
            assertEquals("niceapp_appstore_home", shown.poll(5, TimeUnit.SECONDS).getKey());
            // Polls every 20 ms for up to 10 s until the stored query status is 1. The main looper
            // is idled each round so that answers posted there are handled.
            for (long end = System.currentTimeMillis() + 10000; SettingsStore.getGlobalConfigQueryStatus() != 1; Thread.sleep(20)) {
                assertTrue("no answer", System.currentTimeMillis() < end);
                org.robolectric.shadows.ShadowLooper.idleMainLooper();
            }

            helper.loadConfig(context, callback);
            HomeEntry first = shown.poll(5, TimeUnit.SECONDS);
            assertEquals("facebook_share", first.getKey());
            assertEquals(11, first.getPosition());

            // Once 11 was shown, id 1 comes next (its id is a suffix of 11's).
            helper.recordShownApp(11);
            helper.loadConfig(context, callback);
            HomeEntry second = shown.poll(5, TimeUnit.SECONDS);
            assertEquals("link_open", second.getKey());
            assertEquals(1, second.getPosition());
        } finally {
            System.clearProperty("lockscreen.server");
            server.stop();
        }
    }
}
