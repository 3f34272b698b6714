/*
 * Drives the settings activity's Unlock tab by tapping the left card of adapter rows, then playing
 * the number screen the tab starts for a result, with start and type from LockSecurityTest.
 * runNumberScreen builds that screen from the started intent, types a code and hands the screen's
 * result code back to the tab. The single test taps three cards in order, and each later step
 * relies on the lock the previous one left: number set, pattern after a check, none after a check.
 */
package com.drarivo.suite.lockscreen.fragment;

import static com.drarivo.suite.lockscreen.activity.LockSecurityTest.start;
import static com.drarivo.suite.lockscreen.activity.LockSecurityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.drarivo.suite.lockscreen.activity.MainTab;
import com.drarivo.suite.lockscreen.activity.SettingLockNumberActivity;
import com.drarivo.suite.lockscreen.activity.SettingLockPatternActivity;
import com.drarivo.suite.lockscreen.activity.SettingLockSecurityDetailActivity;
import com.drarivo.suite.lockscreen.activity.SettingsActivity;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The Unlock tab: a card opens its setup screen, another type first checks the current lock, and
 * "none" removes the lock after the check.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityFragmentTest {

    /** Runs the screen the tab started, lets the user type the code, hands the result back. */
    private static Intent runNumberScreen(ShadowActivity tab, int... code) {
        // Takes the next activity the tab started for a result and checks that it is the number
        // screen.
        ShadowActivity.IntentForResult started = tab.getNextStartedActivityForResult();
        assertEquals(SettingLockNumberActivity.class.getName(), started.intent.getComponent().getClassName());
        // Built from the very intent the tab sent, so the screen sees the tab's extra_mode.
        Activity screen = Robolectric.buildActivity(SettingLockNumberActivity.class, started.intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        type(screen.findViewById(R.id.lock_number_view), code);
        // receiveResult hands the screen's result code back to the tab with no data intent.
        tab.receiveResult(started.intent, shadowOf(screen).getResultCode(), null);
        // Returned so the caller can assert which mode the tab asked for.
        return started.intent;
    }

    @Test
    public void numberCardSetsTheLockAndTheNoneCardRemovesItAfterTheCode() throws Exception {
        Application app = start();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
        Intent intent = new Intent(app, SettingsActivity.class).putExtra("extra_action_show_fragment", MainTab.Unlock);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) settings.findViewById(R.id.list_view);
        ShadowActivity tab = shadowOf(settings);

        // Row 1 of the list (after the header spacer): number, number with photo.
        list.getAdapter().getView(1, null, list).findViewById(R.id.view_left).performClick();
        // In ADD mode the code 1984 is typed twice, as entry and confirmation. The stored security
        // type then becomes 2, and the tab opens the detail screen.
        assertEquals(LockMode.ADD, runNumberScreen(tab, 1, 9, 8, 4, 1, 9, 8, 4).getSerializableExtra("extra_mode"));
        assertEquals(2, SettingsStore.getLockSecurityType());
        assertEquals(SettingLockSecurityDetailActivity.class.getName(),
                tab.getNextStartedActivity().getComponent().getClassName());

        // Row 2: pattern. With a lock set, the current code is checked first, then pattern setup opens.
        shadowOf(Looper.getMainLooper()).idle();
        // The idle before each card lets the previous result's posted work finish first.
        list.getAdapter().getView(2, null, list).findViewById(R.id.view_left).performClick();
        // In VERIFY mode one entry of the current code suffices; after the check the tab starts
        // pattern setup in ADD mode.
        assertEquals(LockMode.VERIFY, runNumberScreen(tab, 1, 9, 8, 4).getSerializableExtra("extra_mode"));
        ShadowActivity.IntentForResult setup = tab.getNextStartedActivityForResult();
        assertEquals(SettingLockPatternActivity.class.getName(), setup.intent.getComponent().getClassName());
        assertEquals(LockMode.ADD, setup.intent.getSerializableExtra("extra_mode"));

        // Row 3: none. The number screen checks the code in REMOVE mode.
        shadowOf(Looper.getMainLooper()).idle();
        list.getAdapter().getView(3, null, list).findViewById(R.id.view_left).performClick();
        // After the REMOVE check, the security type is 0 and the stored pattern password is empty.
        assertEquals(LockMode.REMOVE, runNumberScreen(tab, 1, 9, 8, 4).getSerializableExtra("extra_mode"));
        assertEquals(0, SettingsStore.getLockSecurityType());
        assertTrue(SettingsStore.getLockPatternPassword().isEmpty());
    }
}
