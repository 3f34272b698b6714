/*
 * Drives the More tab of SettingsActivity against a StandInServer whose data folder starts empty.
 * The tab first shows its bundled list. Once recommendations.json and the downloads are copied in
 * and the list is pulled, it shows the server's first page of 30, and it shows further items when
 * the selection moves down. An item's button downloads the app's file through DownloadManager, or
 * opens the app when a launcher activity for it is installed.
 */
package com.garvinex.common.recommendation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.drarivo.standin.StandInServer;
import com.drarivo.suite.lockscreen.activity.MainTab;
import com.drarivo.suite.lockscreen.activity.SettingsActivity;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class RecommendationTabTest {

    private StandInServer server;
    private File data;
    private SettingsActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server's list appears only once its data is copied in, so the bundled list shows first.
        data = Files.createTempDirectory("standin").toFile();
        System.setProperty("standin.data", data.getPath());
        server = StandInServer.start();
        System.setProperty("lockscreen.server", server.baseUrl());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra("extra_action_show_fragment", MainTab.More);
        // setup() takes the activity through create, start and resume, so the More tab is showing
        // when a test begins.
        activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        // Cleared so a later test doesn't send requests to this test's stopped server.
        System.clearProperty("lockscreen.server");
        System.clearProperty("standin.data");
        server.stop();
    }

    /**
     * Polls up to 1500 times, about 15 seconds in all, idling the main looper so posted results
     * run and sleeping 10 ms so other threads can finish; then asserts the condition.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private PullToRefreshListView list() {
        return (PullToRefreshListView) activity.findViewById(R.id.recommendation_frame).findViewById(R.id.list_view);
    }

    private ListAdapter items() {
        ListView listView = list().getRefreshableView();
        return listView.getAdapter();
    }

    private int count() {
        // The adapter counts the list's footer views too, and they are not items, so they are
        // taken off.
        return items().getCount() - list().getRefreshableView().getFooterViewsCount();
    }

    private String title(int position) {
        // Builds the row's view afresh, with no view to reuse, and reads its title.
        return ((TextView) items().getView(position, null, list().getRefreshableView())
                .findViewById(R.id.txt_title)).getText().toString();
    }

    /** Copies the server's data in and pulls the list, which loads the server's first page. */
    private void serverPageShown() throws Exception {
        for (String name : new String[]{"recommendations.json", "downloads"}) {
            File from = new File("stubs/standin-data", name);
            File[] files = from.isDirectory() ? from.listFiles() : new File[]{from};
            for (File file : files) {
                File to = new File(data, from.isDirectory() ? name + "/" + file.getName() : name);
                to.getParentFile().mkdirs();
                Files.copy(file.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // The load started with the activity must end first, so the refresh below is a new one
        // that reads the copied data.
        waitFor(() -> !list().isRefreshing());
        // Starts a refresh as a pull would; in this library the argument only says whether to
        // scroll to show the header.
        list().setRefreshing(false);
        // 30 items means the server's first page has replaced the bundled 3.
        waitFor(() -> count() == 30);
    }

    @Test
    public void moreTabShowsTheBundledListThenTheServersPageAndLoadsTheNextAtTheEnd() throws Exception {
        waitFor(() -> !list().isRefreshing());
        // The data folder is still empty, so these 3 are the bundled list.
        assertEquals(3, count());
        assertEquals("Lock Themes", title(0));

        serverPageShown();
        assertEquals("Weather", title(0));

        ListView listView = list().getRefreshableView();
        // Moving the selection down to row 11 makes the list load page 2, which adds 5 items: 30 +
        // 5 = 35.
        listView.setSelection(11);
        waitFor(() -> count() == 35);
        assertEquals("Calendar 3", title(33));
    }

    @Test
    public void aRecommendedAppNotInstalledDownloadsIntoDownloads() throws Exception {
        serverPageShown();
        // Item 0 is the Weather app, not installed here, so its button downloads it.
        items().getView(0, null, list().getRefreshableView()).findViewById(R.id.btn_download).performClick();

        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "weather-app.apk");
        waitFor(apk::isFile);
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        waitFor(() -> shadowOf(downloads).getCompletedDownloadsCount() == 1);
        assertEquals(new File("stubs/standin-data/downloads/weather-app.apk").length(), apk.length());
    }

    @Test
    public void anInstalledAppIsOpenedInsteadOfDownloaded() throws Exception {
        ComponentName main = new ComponentName("com.example.weather", "com.example.weather.Main");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        // A MAIN/LAUNCHER activity of com.example.weather makes that app count as installed, so
        // its item offers Open.
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
        serverPageShown();

        View item = items().getView(0, null, list().getRefreshableView());
        assertEquals("Open", ((TextView) item.findViewById(R.id.btn_download)).getText().toString());
        item.findViewById(R.id.btn_download).performClick();
        assertEquals(main, shadowOf(activity).getNextStartedActivity().getComponent());
        assertEquals(0, shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE))
                .getCompletedDownloadsCount());
    }
}
