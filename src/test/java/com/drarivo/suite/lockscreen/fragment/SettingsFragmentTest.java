/*
 * Opens the settings activity's default Home tab and flips its switches with setChecked. The tests
 * then check the stored settings, the started and stopped services, and the calls a recorded lock
 * runtime receives. connectDaemon swaps in a dynamic proxy reached through a local Binder, and
 * waitFor polls for settings the switches save off the main thread.
 */
package com.drarivo.suite.lockscreen.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ServiceConnection;
import android.os.Binder;
import android.widget.CompoundButton;

import com.drarivo.suite.lockscreen.DaemonServiceProxy;

import com.drarivo.suite.lockscreen.activity.SettingsActivity;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.service.DaemonService;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.drarivo.suite.lockscreen.utils.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The Home tab of the settings: the master switch and the option switches.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    private static SettingsActivity openHome() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Drains the main looper so that work the activity posts while starting is done before
        // tests touch the views.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * The switches save on a background thread.
     */
    private static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // Polls up to 750 times with 20 ms sleeps, about 15 s, and returns quietly on timeout; the
        // assert after each call reports any failure.
        for (int i = 0; i < 750 && !condition.call(); i++) {
            Thread.sleep(20);
        }
    }

    /**
     * Connects the settings process to a lock runtime that records the calls it gets (after the
     * start, whose own binding connects nothing here).
     */
    private static List<String> connectDaemon(Application app) {
        final List<String> calls = new ArrayList<String>();
        // Each interface call records its method name. Methods returning int get 0, because a null
        // return cannot unbox to int; all others get null.
        DaemonServiceProxy daemon = (DaemonServiceProxy) Proxy.newProxyInstance(
                DaemonServiceProxy.class.getClassLoader(), new Class<?>[]{DaemonServiceProxy.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.getReturnType() == int.class ? 0 : null;
                });
        Binder binder = new Binder();
        // attachInterface makes queryLocalInterface with this descriptor return the proxy, so the
        // interface lookup gets it in-process, without marshalling.
        binder.attachInterface(daemon, "com.drarivo.suite.lockscreen.KeyguardRuntimeAIDL");
        for (ServiceConnection connection : shadowOf(app).getBoundServiceConnections()) {
            // The connections get a null component name and only the binder.
            connection.onServiceConnected(null, binder);
        }
        return calls;
    }

    @Test
    public void masterSwitchStartsAndStopsTheLockService() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsActivity activity = openHome();
        List<String> daemonCalls = connectDaemon(app);
        CompoundButton lock = (CompoundButton) activity.findViewById(R.id.swh_lock);
        assertFalse(lock.isChecked());
        // Clears the services started so far, so the next started service is the one the switch
        // starts.
        shadowOf(app).clearStartedServices();

        lock.setChecked(true);
        assertTrue(SettingsHelper.isLockOnOffStatus());
        assertEquals(DaemonService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.findViewById(R.id.swh_proximity).isEnabled());
        // The looper is drained before refresh is checked, while disableLock below is checked with
        // no drain.
        ShadowLooper.idleMainLooper();
        assertTrue(daemonCalls.contains("refresh"));

        lock.setChecked(false);
        assertTrue(daemonCalls.contains("disableLock"));
        assertFalse(SettingsHelper.isLockOnOffStatus());
        assertEquals(DaemonService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(activity.findViewById(R.id.swh_proximity).isEnabled());
    }

    @Test
    public void eachOptionSwitchStoresItsOwnSetting() throws Exception {
        // The lock is turned on before opening, the state in which the master-switch test finds
        // the proximity switch enabled.
        SettingsHelper.setLockOnOffStatus(true);
        SettingsActivity activity = openHome();

        ((CompoundButton) activity.findViewById(R.id.swh_accelerometer)).setChecked(true);
        waitFor(() -> SettingsHelper.isAccelerometerStatus());
        assertTrue(SettingsHelper.isAccelerometerStatus());
        // Turning on the accelerometer must leave the proximity setting off.
        assertFalse(SettingsHelper.isProximityStatus());

        ((CompoundButton) activity.findViewById(R.id.swh_lock_sound)).setChecked(true);
        waitFor(() -> SettingsHelper.isLockSoundOn());
        assertTrue(SettingsHelper.isLockSoundOn());
    }

    @Test
    public void quickLaunchBoxShowsAndSavesTheKeyTheLockScreenReads() throws Exception {
        // The value is written through SettingsHelper and must read back through SettingsStore
        // after the box is unchecked.
        SettingsHelper.setShowSmartStartButtonOnScreen(true);
        SettingsActivity activity = openHome();
        CompoundButton quickLaunch = (CompoundButton) activity.findViewById(R.id.chk_show_quick_launch_button);
        assertTrue(quickLaunch.isChecked());

        quickLaunch.setChecked(false);
        waitFor(() -> !SettingsStore.isSmartStartButtonShown());
        assertFalse(SettingsStore.isSmartStartButtonShown());
    }
}
