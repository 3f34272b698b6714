/*
 * Drives the Wallpaper tab of SettingsActivity against a StandInServer whose base URL is passed in
 * the lockscreen.server system property. Loading runs on other threads as well as the main looper,
 * so each test opens the tab through openTab and waits with waitFor rather than a single idle. The
 * first test switches from the bundled pictures to the server's newest page by changing the stored
 * last-wallpaper date, then scrolls to fetch the older page. The second taps a picture and checks
 * the cached files and the runtime notification. The third drops the network before a refresh.
 */
package com.drarivo.suite.lockscreen.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.drarivo.standin.StandInServer;
import com.drarivo.suite.lockscreen.TestProcess;
import com.drarivo.suite.lockscreen.activity.MainTab;
import com.drarivo.suite.lockscreen.activity.SettingsActivity;
import com.drarivo.suite.lockscreen.db.WallpaperDBUtil;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.model.Wallpaper;
import com.drarivo.suite.lockscreen.utils.DateUtils;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.drarivo.suite.lockscreen.utils.WallpaperCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * The Wallpaper tab against the server stand-in: bundled pictures first, then the server's pages,
 * and a tapped picture becoming the lock wallpaper.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperListFragmentTest {

    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server, and TestProcess.reset runs after the property is set.
        // tearDown clears the property and stops the server.
        server = StandInServer.start();
        System.setProperty("lockscreen.server", server.baseUrl());
        TestProcess.reset();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        System.clearProperty("lockscreen.server");
        server.stop();
    }

    /** Runs the main thread's tasks one at a time until the condition holds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is 15 s of wall-clock time. The condition is rechecked after every step, so
        // it is seen as soon as one main-thread task makes it true.
        for (long end = System.currentTimeMillis() + 15000; !condition.call(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // When nothing is queued on the main looper, the test sleeps 10 ms to let other
            // threads post their results. Otherwise it runs exactly one queued task.
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(10);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
    }

    private WallpaperListFragment openTab() throws Exception {
        // The extra selects MainTab.Wallpaper. The fragment is then found by polling the fragment
        // manager, since it may be added after setup returns.
        final SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(context, SettingsActivity.class).putExtra("extra_action_show_fragment", MainTab.Wallpaper))
                .setup().get();
        // A one-element array lets the lambda hand back the fragment. If several fragments match,
        // the last one in the list is kept.
        final WallpaperListFragment[] list = new WallpaperListFragment[1];
        waitFor(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof WallpaperListFragment) {
                    list[0] = (WallpaperListFragment) fragment;
                }
            }
            return list[0] != null;
        });
        return list[0];
    }

    /**
     * The bundled pictures; on a new day the server's newest page replaces them, and
     * scrolling to its end appends the older page.
     */
    @Test
    public void listsBundledThenServerPagesNewestFirst() throws Exception {
        // Imports the bundled pictures. The three rows reach the database asynchronously, which is
        // why the next line waits.
        WallpaperDBUtil.getInstance(context).importWallpapersToDbIfNeeded();
        waitFor(() -> SettingsHelper.queryWallpapers(0, 20).size() == 3);
        // Marking today as the last wallpaper date makes the tab show the three bundled rows,
        // newest id 3 first. The database count stays at 3, so no server rows are stored.
        SettingsHelper.setLastedWallpaperDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        WallpaperListFragment bundled = openTab();
        waitFor(() -> bundled.packages.size() == 3);
        assertEquals(3L, bundled.packages.get(0).getId());
        assertEquals(3, SettingsHelper.queryWallpapers(0, 20).size());

        // With a different stored date, the next tab loads the server's newest page: 20 entries
        // headed by id 1025, published today.
        SettingsHelper.setLastedWallpaperDate("2026-01-03");
        final WallpaperListFragment list = openTab();
        waitFor(() -> list.packages.size() == 20 && list.packages.get(0).getId() == 1025L);
        Wallpaper newest = list.packages.get(0);
        assertTrue(DateUtils.isToday(newest.getPubTime()));
        // Loading that page records its newest publication date as the last wallpaper date.
        assertEquals(newest.getPubTime(), SettingsHelper.getLastedWallpaperDate());
        assertTrue(newest.getThumbnailUrl().startsWith(server.baseUrl() + "/images/wallpaper_01.jpg?"));
        assertTrue(list.loaded);
        // The adapter counts 10 rows for 20 pictures, one row per pair.
        assertEquals(10, list.adapter.getCount());

        ListView listView = list.listView.getRefreshableView();
        // Selecting row 7 of 10 brings the list near its end, which appends the server's older
        // page of five pictures: 20 + 5 = 25.
        listView.setSelection(7);
        waitFor(() -> list.packages.size() == 25);
        Set<Long> ids = new HashSet<Long>();
        // Each publication time must be strictly earlier than the one before it. The set of ids
        // must reach 25, which rejects any id repeated across the two pages.
        for (int i = 0; i < list.packages.size(); i++) {
            ids.add(list.packages.get(i).getId());
            if (i > 0) {
                assertTrue(list.packages.get(i).getPubTime().compareTo(list.packages.get(i - 1).getPubTime()) < 0);
            }
        }
        assertEquals(25, ids.size());
        // loaded is false after the older page arrives, and no refresh indicator is left running.
        assertFalse(list.loaded);
        assertFalse(list.listView.isRefreshing());
    }

    /** A tapped picture is downloaded, blurred and stored as the lock wallpaper. */
    @Test
    public void tappedPictureBecomesTheWallpaper() throws Exception {
        // connectRuntime returns the list of calls the runtime receives; it is checked at the end.
        List<String> runtime = TestProcess.connectRuntime(RuntimeEnvironment.getApplication());
        final WallpaperListFragment list = openTab();
        waitFor(() -> list.packages.size() == 20);
        final Wallpaper second = list.packages.get(1);

        // One second of main-looper time is run before a row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The view_right of child 1 is expected to be packages[1]. The click at once sets the
        // adapter's loading tag to that picture's origin URL, and an empty tag marks the end of
        // the work.
        list.listView.getRefreshableView().getChildAt(1).findViewById(R.id.view_right).performClick();
        assertEquals(second.getOriginUrl(), list.adapter.getLoadingTag());
        waitFor(() -> list.adapter.getLoadingTag().isEmpty());

        // The download, blur and preview files are each checked in WallpaperCache, and the runtime
        // must receive exactly one notifyWallpaperChanged.
        assertEquals(second.getId(), SettingsHelper.getSelectedWallpaper().getId());
        assertTrue(WallpaperCache.hasOriginWallpaper(context, second.getOriginUrl()));
        assertTrue(WallpaperCache.hasBlurWallpaper(context, second.getOriginUrl()));
        assertTrue(WallpaperCache.hasPreWallpaper(context, second.getOriginUrl()));
        assertEquals(Arrays.asList("notifyWallpaperChanged"), runtime);
    }

    /** Without a network, pulling the list up only shows the no_network toast and ends the refresh. */
    @Test
    public void withoutNetworkPullShowsNoNetworkToast() throws Exception {
        final WallpaperListFragment list = openTab();
        waitFor(() -> list.packages.size() == 20);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, ConnectivityManager reports no connection.
        shadowOf(cm).setActiveNetworkInfo(null);

        // setRefreshing(false) starts a refresh while offline, and one idle of the main looper
        // follows before the checks.
        list.listView.setRefreshing(false);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(context.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        assertFalse(list.listView.isRefreshing());
        // The list keeps its 20 pictures; nothing is added or cleared.
        assertEquals(20, list.packages.size());
    }
}
