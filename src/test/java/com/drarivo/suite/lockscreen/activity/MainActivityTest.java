/*
 * Checks where MainActivity sends a launch. launch() builds MainActivity, requires it to finish at
 * once, and returns the intent it started, or null if it started none. The guide-displayed flag in
 * SettingsHelper decides the route: without it the launch goes to the splash and from there to the
 * guide, and with it the launch goes to the settings. The tests also follow an "extra_layout_id"
 * theme id that is stored before the guide and selected after it.
 */
package com.drarivo.suite.lockscreen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.drarivo.suite.lockscreen.utils.SettingsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The launcher's MainActivity: a first run goes through the splash to the guide, a later run to the
 * settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Intent launch(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(main.isFinishing());
        // getNextStartedActivity gives null when nothing was started, which the last test relies
        // on.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void firstLaunchShowsTheSplashAndThenTheGuide() {
        Intent splashIntent = launch(null);
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        // Advancing the main looper by 2.5 s lets the splash's delayed step start the guide and
        // finish the splash.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertEquals(GuideActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterLaunchOpensTheSettings() {
        SettingsHelper.setGuideAlreadyDisplay(true);
        assertEquals(SettingsActivity.class.getName(), launch(null).getComponent().getClassName());
    }

    @Test
    public void themeIdFromAnotherAppIsStoredBeforeTheGuideAndSelectedAfterIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        intent.putExtra("extra_layout_id", 7);
        launch(intent);
        // Before the guide has been shown, the id is only remembered as coming from another app.
        assertEquals(7, SettingsHelper.getThemeIdFromOtherApp());

        SettingsHelper.setGuideAlreadyDisplay(true);
        // The same intent is reused, and putExtra replaces the earlier value 7 with 9.
        intent.putExtra("extra_layout_id", 9);
        // After the guide the theme is only selected; nothing opens.
        assertNull(launch(intent));
        assertEquals(9, SettingsHelper.getSelectedLockScreenTheme());
    }
}
