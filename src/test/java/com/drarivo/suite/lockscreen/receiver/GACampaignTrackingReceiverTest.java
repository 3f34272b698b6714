/*
 * Delivers an install-referrer intent straight to GACampaignTrackingReceiver, then walks a first
 * launch through MainActivity, the guide and its confirm dialog, and checks that the referrer's
 * utm_content value ends up as the selected lock-screen theme. The receiver runs first, so the
 * value is already there when the guide flow completes.
 */
package com.drarivo.suite.lockscreen.receiver;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.drarivo.suite.lockscreen.activity.GuideActivity;
import com.drarivo.suite.lockscreen.activity.MainActivity;
import com.drarivo.suite.lockscreen.i18n.beta.R;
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
 * The install referrer's utm_content picks the theme of the first launch.
 */
@RunWith(RobolectricTestRunner.class)
public class GACampaignTrackingReceiverTest {

    @Test
    public void referrerUtmContentIsTheFirstLaunchTheme() {
        // onReceive is called directly instead of through a broadcast, so it runs on this thread
        // before any activity starts. utm_content=5 is the value the final assertion expects.
        new GACampaignTrackingReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent("com.android.vending.INSTALL_REFERRER")
                        .putExtra("referrer", "utm_source=store&utm_content=5"));

        // First launch from the launcher (no theme from another app), then the guide to Done.
        Robolectric.buildActivity(MainActivity.class).setup();
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Advances the main looper's clock by five seconds before the first tap, running whatever
        // the guide posted in that span.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        guide.findViewById(R.id.btn_bottom).performClick();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        guide.findViewById(R.id.btn_done).performClick();
        ShadowLooper.idleMainLooper();
        // getLatestDialog is the dialog shown after the Done tap. Tapping its confirm button and
        // idling the looper lets the resulting work run before the theme is read.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(5, SettingsHelper.getSelectedLockScreenTheme());
    }
}
