/*
 * Builds the panel directly with ControlPanelFragment2.newInstance, without a lock page, and
 * clicks the toggles' ripple views. Each test sets a service to a known state, opens the panel,
 * checks the starting icon, clicks, and waits for the service to change. Where the lock screen
 * would forward a system broadcast, the test calls onSystemBroadcast itself before checking the
 * icon. setUp resets the click guard's static timestamp, and tearDown destroys any panel a test
 * opened.
 */
package com.drarivo.suite.lockscreen.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.UserManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.garvinex.suite.utils.toggles.RapidClickGuard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The panel as its host makes it: each toggle acts on the system service it names, and its icon
 * follows the system broadcast the lock screen forwards to the panel.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlPanelTogglesTest {

    private Application app;
    /**
     * Set by openPanel; stays null when a test never opens the panel, which tearDown checks before
     * calling onDestroy.
     */
    private ControlPanelFragment2 panel;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The last accepted click time is a static: a tap of an earlier test must not block this one's.
        Field lastClick = RapidClickGuard.class.getDeclaredField("lastTime");
        lastClick.setAccessible(true);
        // setLong gets a null target because lastTime is static.
        lastClick.setLong(null, 0);
    }

    @After
    public void tearDown() {
        if (panel != null) {
            panel.onDestroy();
        }
    }

    private void openPanel() {
        // A fresh FrameLayout serves as the parent the panel is inflated against.
        panel = ControlPanelFragment2.newInstance(LayoutInflater.from(app), new FrameLayout(app));
    }

    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Lets a toggle's worker thread reach the system service. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Sleeps up to 1500 × 10 ms, about 15 s, without draining the looper, because the
        // condition reads the shadow service state directly. The assert turns a timeout into a
        // failure.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void wifiToggleSwitchesWifiAndTheIconFollowsTheBroadcast() throws Exception {
        final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(false);
        openPanel();
        assertEquals(R.drawable.control_wifi_off, icon(panel.wifiImageView));

        // The click shows the loading icon at once; the on icon appears only after the state
        // broadcast is handed to the panel.
        panel.wifiRipple.performClick();
        assertEquals(R.drawable.control_wifi_loading, icon(panel.wifiImageView));
        await(wifi::isWifiEnabled);
        // The test forwards the broadcast itself, in place of the lock screen.
        panel.onSystemBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        assertEquals(R.drawable.control_wifi_on, icon(panel.wifiImageView));

        panel.wifiRipple.performClick();
        await(() -> !wifi.isWifiEnabled());
        panel.onSystemBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
        assertEquals(R.drawable.control_wifi_off, icon(panel.wifiImageView));
    }

    /** Plain Android, even with several users, keeps the airplane toggle in the unfolded row. */
    @Test
    public void bluetoothToggleInTheUnfoldedRowSwitchesTheAdapter() throws Exception {
        final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The adapter starts disabled so the click must switch it on; the wait is for STATE_ON.
        adapter.disable();
        shadowOf((UserManager) app.getSystemService(Context.USER_SERVICE)).setSupportsMultipleUsers(true);
        openPanel();
        // Clicking the fold control unfolds the row that holds the bluetooth and airplane boxes.
        panel.foldFirstBox.performClick();
        assertEquals(View.VISIBLE, panel.bluetoothBox.getVisibility());
        assertEquals(View.VISIBLE, panel.airplaneBox.getVisibility());

        panel.bluetoothRipple.performClick();
        await(() -> adapter.getState() == BluetoothAdapter.STATE_ON);
        panel.onSystemBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
        assertEquals(R.drawable.control_bluetooth_on, icon(panel.bluetoothImage));
    }

    @Test
    public void ringerToggleSwitchesTheRingerModeAndTheIconFollows() {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        openPanel();
        assertEquals(R.drawable.control_phonesound, icon(panel.silentImage));

        // The ringer mode changes during the click itself (NORMAL to VIBRATE, asserted with no
        // wait). The icon needs 600 ms of looper time.
        panel.silentRipple.performClick();
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        idle(600);
        assertEquals(R.drawable.control_shake_on, icon(panel.silentImage));
    }

    @Test
    public void autoBrightnessToggleWritesTheBrightnessModeSetting() throws Exception {
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
        openPanel();
        assertEquals(R.drawable.control_autoluminance_off, icon(panel.autoBrightnessImage));

        panel.autoBrightnessRipple.performClick();
        // The default applies only if the setting is unset; the test wrote MANUAL first, so the
        // wait ends only when the toggle writes AUTOMATIC.
        await(() -> Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 0)
                == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        // The looper is advanced 5100 ms before the icon check. The image must then show the on
        // drawable and be unselected.
        idle(5100);
        assertEquals(R.drawable.control_autoluminance_on, icon(panel.autoBrightnessImage));
        assertFalse(panel.autoBrightnessImage.isSelected());
    }
}
