/*
 * Walks the guide activity from its first page to Done under Robolectric, advancing the paused
 * main looper by fixed amounts between taps. A theme id set as if from another app before launch
 * must end up as the selected lock theme. Done's effects appear only after its confirm dialog: the
 * lock turns on, the guide is marked shown, DaemonService starts, the settings open and the guide
 * finishes.
 */
package com.drarivo.suite.lockscreen.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.drarivo.suite.lockscreen.activity.GuideActivity;
import com.drarivo.suite.lockscreen.activity.SettingsActivity;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.service.DaemonService;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The guide from its first page to Done: the lock is turned on, the guide is marked shown, the
 * lock service starts and the settings open.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideDoneFragment2Test {

    @Test
    public void doneTurnsTheLockOnAndOpensTheSettings() {
        SettingsHelper.setThemeIdFromOtherApp(6);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // 5000 ms of looper time lets the first page's posted work finish before the bottom button
        // is tapped; the following 2000 ms lets the page change settle.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        guide.findViewById(R.id.btn_bottom).performClick();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);

        // Steps not yet opened: Done first asks, and its confirm still finishes the guide.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        guide.findViewById(R.id.btn_done).performClick();
        ShadowLooper.idleMainLooper();
        // Before the confirm, the lock is still off.
        assertFalse(SettingsHelper.isLockOnOffStatus());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(SettingsHelper.isLockOnOffStatus());
        assertTrue(SettingsHelper.isGuideAlreadyDisplay());
        assertEquals(6, SettingsHelper.getSelectedLockScreenTheme());
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(DaemonService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        boolean settingsOpened = false;
        // Checks every started activity, not just the first, for a SettingsActivity.
        for (Intent started; (started = shadowOf(guide).getNextStartedActivity()) != null; ) {
            settingsOpened |= SettingsActivity.class.getName().equals(started.getComponent().getClassName());
        }
        assertTrue(settingsOpened);
        assertTrue(guide.isFinishing());
    }
}
