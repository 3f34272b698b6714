/*
 * Starts a server for each test with a temporary data folder, points the lockscreen.server
 * property at it, and writes kvparameters.json into that folder before each check. check runs
 * UpgradeChecker.checkUpgrade and pumps the main looper until a callback is recorded or about
 * three seconds pass, then returns what was reported. The test shows that a manual check reports
 * the offer even when it equals the installed version and that the offer is stored. An automatic
 * check with an equal version reports nothing, and a response without the upgrade key reports an
 * error.
 */
package com.drarivo.suite.lockscreen.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.drarivo.standin.StandInServer;
import com.garvinex.suite.utils.app.AppInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpgradeCheckerTest {

    private StandInServer server;
    private File data;
    private Context context;

    @Before
    public void setUp() throws Exception {
        data = Files.createTempDirectory("standin").toFile();
        // Set before the server starts. check writes kvparameters.json into this same folder.
        System.setProperty("standin.data", data.getPath());
        server = StandInServer.start();
        System.setProperty("lockscreen.server", server.baseUrl());
        context = RuntimeEnvironment.getApplication();
        SettingsHelper.init(context);
        // Both settings stores are initialised on the application context before any check, since
        // the test reads SettingsStore.getUpgradeInfo afterwards.
        SettingsStore.initialize(context);
    }

    @After
    public void tearDown() {
        // Clears both properties and stops the server, so the next test starts its own server on a
        // fresh folder.
        System.clearProperty("lockscreen.server");
        System.clearProperty("standin.data");
        server.stop();
    }

    /** Serves version_code (or no upgrade key at all for -1), runs a check, returns what it reported. */
    private List<String> check(boolean manual, int versionCode) throws Exception {
        // A negative versionCode writes "{}", a response with no upgrade key at all.
        String json = versionCode < 0 ? "{}" : "{\"upgrade\": {\"version_code\": " + versionCode
                + ", \"download_url\": \"http://127.0.0.1/app.apk\", \"update_info\": \"Faster unlock\"}}";
        Files.write(new File(data, "kvparameters.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
        final List<String> calls = new ArrayList<String>();
        UpgradeChecker.checkUpgrade(context, manual, new UpgradeCallback() {
            @Override
            public void onError() {
                calls.add("error");
            }

            @Override
            public void onUpgradeAvailable(int code, String downloadUrl, String changelog) {
                calls.add(code + " " + downloadUrl + " " + changelog);
            }
        });
        // Up to 300 rounds of idling plus a 10 ms sleep, about three seconds. A list still empty
        // afterwards means no callback came in that time, which is how the silent automatic check
        // is detected.
        for (int i = 0; i < 300 && calls.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return calls;
    }

    @Test
    public void theServersOfferIsReportedAndStoredAndAnAutomaticCheckSkipsAnEqualVersion() throws Exception {
        int installed = AppInfo.getVersionCode(context);
        assertEquals("[" + (installed + 1) + " http://127.0.0.1/app.apk Faster unlock]",
                check(true, installed + 1).toString());
        assertEquals(installed + 1, SettingsStore.getUpgradeInfo().getVersionCode());

        assertEquals("[" + installed + " http://127.0.0.1/app.apk Faster unlock]", check(true, installed).toString());
        // Same version as installed, but with manual false: neither callback is called within the
        // wait.
        assertTrue(check(false, installed).isEmpty());
        assertEquals("[error]", check(true, -1).toString());
    }
}
