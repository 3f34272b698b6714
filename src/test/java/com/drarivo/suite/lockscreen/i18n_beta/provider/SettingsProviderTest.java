/*
 * Checks the settings path between the two sides. Values written with SettingsHelper are read back
 * with SettingsStore, and keys never written return defaults. Clearing the password resets related
 * fields. The manifest places the provider and the referrer receiver in the package's :service
 * process. setUp initialises both layers on the same application context before each test.
 */
package com.drarivo.suite.lockscreen.i18n_beta.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.drarivo.suite.lockscreen.receiver.GACampaignTrackingReceiver;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.drarivo.suite.lockscreen.utils.SettingsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Settings written by the settings screens (SettingsHelper) and read by the lock screen
 * (SettingsStore) travel through the real SettingsProvider, which Robolectric installs from the
 * manifest, as the two processes share them on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsProviderTest {

    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        SettingsHelper.init(context);
        SettingsStore.initialize(context);
    }

    @Test
    public void valueWrittenBySettingsIsReadByLockScreen() {
        SettingsHelper.setLockSecurityType(4);
        SettingsHelper.setLockPatternPassword("1234");
        SettingsHelper.setLockPatternVisible(false);
        SettingsHelper.setSmartStartApps(Arrays.asList("dial", "com.example.mail"));

        assertEquals(4, SettingsStore.getLockSecurityType());
        assertEquals("1234", SettingsStore.getLockPatternPassword());
        assertFalse(SettingsStore.isLockPatternVisible());
        assertEquals(Arrays.asList("dial", "com.example.mail"), SettingsStore.getSmartStartApps());
        assertEquals("1234", SettingsHelper.getLockPatternPassword());
        // SettingsHelper returns the smart-start list as one comma-joined string, while
        // SettingsStore returns it split into a list.
        assertEquals("dial,com.example.mail", SettingsHelper.getSmartStartApps());
    }

    @Test
    public void missingKeysReadAsDefaults() {
        // Nothing was written in this test, so these are the readers' defaults: theme 1, sound on,
        // weather theme -1.
        assertEquals(1, SettingsStore.getSelectedLockScreenTheme());
        assertTrue(SettingsStore.isLockSoundOn());
        assertEquals(-1, SettingsHelper.getPreSelectWeatherThemeId());
        // A path the provider answers with no row, and an authority nobody serves (null cursor).
        Uri unhandled = Uri.parse("content://" + SettingsProvider.PROVIDER_MAIN + "/wallpaper_random_switch_status");
        // For a cursor without a row, readBoolean gives false and readString gives null.
        assertFalse(SettingsCursorReader.readBoolean(context.getContentResolver().query(unhandled, null, null, null, null)));
        assertNull(SettingsCursorReader.readString(context.getContentResolver().query(unhandled, null, null, null, null)));
        // A query to an authority with no provider returns a null cursor from the ContentResolver,
        // and readInt turns that into 0.
        assertEquals(0, SettingsCursorReader.readInt(context.getContentResolver().query(
                Uri.parse("content://com.example.none/x"), null, null, null, null)));
    }

    @Test
    public void clearingThePasswordResetsTheLock() {
        SettingsHelper.setLockSecurityType(3);
        SettingsHelper.setLockPatternPassword("0125");
        // An avatar is stored so the reset below can be seen clearing it as well.
        SettingsHelper.setLockAvatarBase64("aGVsbG8=");

        // Clearing the password also sets the security type to 0 and empties the stored password
        // and avatar, as read through SettingsStore.
        SettingsHelper.clearLockPatternPassword();

        assertEquals(0, SettingsStore.getLockSecurityType());
        assertEquals("", SettingsStore.getLockPatternPassword());
        assertEquals("", SettingsStore.getLockAvatarBase64());
    }

    @Test
    public void settingsStoreAndReferrerLiveInTheLockRuntimeProcess() throws Exception {
        // LockScreenPrefs keeps one copy per process, so the provider must run where the runtime reads it.
        PackageManager pm = context.getPackageManager();
        // The expected process name is the package name with the :service suffix, and both
        // components are checked against it.
        String service = context.getPackageName() + ":service";
        assertEquals(service, pm.getProviderInfo(new ComponentName(context, SettingsProvider.class), 0).processName);
        assertEquals(service, pm.getReceiverInfo(new ComponentName(context, GACampaignTrackingReceiver.class), 0).processName);
    }
}
