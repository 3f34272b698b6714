/*
 * Runs the Home tab's upgrade check against a local server started per test. setUp points the
 * server's data at a temporary directory and publishes its base URL in "lockscreen.server".
 * checkAgainst() writes the upgrade entry, opens SettingsActivity, taps the check, waits for the
 * progress view to hide, and returns the latest dialog. An equal version code is expected to show
 * no dialog, and a higher one a showing ConfirmDialog.
 */
package com.drarivo.suite.lockscreen.fragment;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.drarivo.standin.StandInServer;
import com.drarivo.suite.lockscreen.activity.SettingsActivity;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.view.custom.ConfirmDialog;
import com.garvinex.suite.utils.app.AppInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The Home tab's upgrade check against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckUpdateTest {

    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server.
     */
    private StandInServer server;
    /**
     * Temporary directory whose files hold the data the server returns.
     */
    private File data;

    @Before
    public void setUp() throws Exception {
        data = Files.createTempDirectory("standin").toFile();
        // "standin.data" is set before the server starts, so the server is set up with this
        // directory.
        System.setProperty("standin.data", data.getPath());
        server = StandInServer.start();
        // The server's base URL is published in "lockscreen.server" before any activity is built.
        System.setProperty("lockscreen.server", server.baseUrl());
    }

    @After
    public void tearDown() {
        // Both properties are cleared so that later tests in the same JVM do not inherit them.
        System.clearProperty("lockscreen.server");
        System.clearProperty("standin.data");
        server.stop();
    }

    /** The server offers versionCode; the user taps "check for upgrade" on the Home tab. */
    private Dialog checkAgainst(int versionCode) throws Exception {
        // Rewrites the whole kvparameters.json each call, with an upgrade entry whose version_code
        // is the argument.
        Files.write(new File(data, "kvparameters.json").toPath(), ("{\"upgrade\": {\"version_code\": " + versionCode
                + ", \"download_url\": \"http://127.0.0.1/app.apk\", \"update_info\": \"Faster unlock\"}}")
                .getBytes(StandardCharsets.UTF_8));
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The tap shows the progress view at once. That view hides again when the check completes,
        // and the loop below waits for that.
        activity.findViewById(R.id.box_check_upgrade).performClick();
        View progress = activity.findViewById(R.id.update_progress);
        assertTrue(progress.getVisibility() == View.VISIBLE);
        // Polls at most 500 times with 10 ms sleeps, idling the main looper so work posted back
        // from the request can run.
        for (int i = 0; i < 500 && progress.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(progress.getVisibility() != View.VISIBLE);
        // Null when no dialog has been shown, which the equal-version case expects.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpgradeDialogAnEqualOneDoesNot() throws Exception {
        // The installed version code is the baseline. Equal means no dialog, and one higher means
        // an upgrade dialog.
        int installed = AppInfo.getVersionCode(RuntimeEnvironment.getApplication());
        assertNull(checkAgainst(installed));

        Dialog dialog = checkAgainst(installed + 1);
        assertTrue(dialog instanceof ConfirmDialog);
        assertTrue(dialog.isShowing());
    }
}
