/*
 * Drives the lock runtime in one JVM as the ":service" process would run it. Each test resets
 * process-wide statics by reflection and names the running process ":service". It then sends
 * system broadcasts or binder calls and advances the main looper so they take effect. Assertions
 * read the controller's LockState and whether its page is showing. Order in setup matters: with
 * LazyApplication on, the application is created only when first asked for, so the cleared statics
 * and the process list must be in place before that call.
 */
package com.drarivo.suite.lockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.telephony.TelephonyManager;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.receiver.AlarmClockReceiver;
import com.drarivo.suite.lockscreen.receiver.BatteryReceiver;
import com.drarivo.suite.lockscreen.service.DaemonService;
import com.drarivo.suite.lockscreen.service.KeyguardRuntimeService;
import com.drarivo.suite.lockscreen.utils.LockScreenPrefs;
import com.drarivo.suite.lockscreen.view.custom.SwipeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

/**
 * The lock runtime as the ":service" process runs it: DaemonService's receivers, the controller,
 * the lock page and the binder the settings process calls.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LockRuntimeTest {

    private NiceLockApplication app;
    private LockScreenController controller;

    @Before
    public void startServiceProcess() throws Exception {
        // Each test is a new ":service" process: the singletons a process keeps start empty.
        clear(LockScreenManager.class, "instance", null);
        clear(BatteryReceiver.class, "instance", null);
        clear(BatteryReceiver.class, "registered", false);
        clear(AlarmClockReceiver.class, "registered", false);
        // The process name is the R class's package plus ":service", and it must be set before
        // getApplication below creates the app.
        new ShadowActivityManager().setProcesses(Collections.singletonList(new RunningAppProcessInfo(
                R.class.getPackage().getName() + ":service", Process.myPid(), null)));
        // Animation frames 16 ms apart, as on a device, rather than every millisecond.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // With lazy loading on, this call creates the application, so it sees the cleared statics
        // and the process list set above.
        app = (NiceLockApplication) RuntimeEnvironment.getApplication();
        controller = app.getController();
    }

    /**
     * Sets a static field through reflection, private ones included; null and false are the values
     * a reference and a boolean field start with.
     */
    private static void clear(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /**
     * Runs the main-looper tasks due within the given span and moves the shadow clock forward;
     * broadcasts and animations take effect only when the looper is idled this way.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void lockOnAndScreenOff() {
        LockScreenPrefs.setLockOnOffStatus(true);
        // startCommand(0, 1) passes flags 0 and start id 1; the daemon registers its receivers
        // here, so the SCREEN_OFF sent next has a receiver to reach.
        Robolectric.buildService(DaemonService.class).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        idle(100);
    }

    @Test
    public void screenOffWithLockOnShowsLockPage() {
        lockOnAndScreenOff();
        assertEquals(LockState.LOCKED, controller.getState());
        assertTrue(controller.isShowing());
        assertTrue(controller.getWallpaperView().isAttached());
        assertNotNull(controller.getRootView().findViewById(R.id.unlock));
    }

    @Test
    public void screenOffDuringACallDoesNotLock() {
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // OFFHOOK means a call is in progress; set before screen off, it keeps the controller
        // UNLOCKED and the page hidden.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        lockOnAndScreenOff();
        assertEquals(LockState.UNLOCKED, controller.getState());
        assertFalse(controller.isShowing());
    }

    @Test
    public void swipeUnlockReturnsToUnlockedAndRemovesPage() {
        lockOnAndScreenOff();
        ((SwipeView) controller.getRootView().findViewById(R.id.unlock)).showSidePage();
        idle(2000);
        assertEquals(LockState.UNLOCKED, controller.getState());
        assertFalse(controller.isShowing());
    }

    @Test
    public void bootCompletedStartsDaemonOnlyWithLockOn() {
        LockScreenPrefs.setLockOnOffStatus(false);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle(100);
        // With the lock off, BOOT_COMPLETED starts no service, so the shadow has no started
        // service to return.
        assertNull(shadowOf(app).getNextStartedService());

        LockScreenPrefs.setLockOnOffStatus(true);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle(100);
        // The first broadcast recorded no start, so this intent comes from the second broadcast.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DaemonService.class.getName(), started.getComponent().getClassName());
        // The state is LOCKED with no SCREEN_OFF sent, so with the lock on, boot alone locks.
        assertEquals(LockState.LOCKED, controller.getState());
    }

    @Test
    public void settingsBinderCallsReachController() throws Exception {
        KeyguardRuntimeService service = Robolectric.buildService(KeyguardRuntimeService.class).create().get();
        // Wraps the service's binder as the settings process would; getState returns the
        // LockState's ordinal, which is why the checks below compare ordinals.
        DaemonServiceProxy proxy = new KeyguardRuntimeProxy(service.onBind(new Intent()));
        proxy.startLockScreen();
        idle(100);
        assertEquals(LockState.LOCKED, controller.getState());
        assertEquals(LockState.LOCKED.ordinal(), proxy.getState());

        proxy.disableLock();
        idle(100);
        assertEquals(LockState.UNLOCKED.ordinal(), proxy.getState());
        assertFalse(controller.isShowing());
    }

    /** The daily-picture switch, turned off in the settings, cancels the alarm the daemon set. */
    @Test
    public void dailyPictureSwitchedOffCancelsItsAlarm() throws Exception {
        LockScreenPrefs.setLockOnOffStatus(true);
        // A picture was fetched before, so the next fetch is 10 s away.
        LockScreenPrefs.setLastedWallpaperDate("2026-12-16");
        DaemonService daemon = Robolectric.buildService(DaemonService.class).create().get();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Creating the daemon with the lock on and an earlier picture recorded schedules exactly
        // one alarm carrying the daily-picture action.
        assertEquals(1, dailyPictureAlarms(alarms));

        // The call goes through the daemon's own binder interface, and no looper idle follows, so
        // the alarm is cancelled within setEnabled itself.
        DaemonServiceStub.asInterface(daemon.onBind(new Intent())).setEnabled(false);
        assertEquals(0, dailyPictureAlarms(alarms));
    }

    /**
     * Counts only scheduled alarms whose PendingIntent carries the wallpaper-change action; any
     * other alarm is skipped.
     */
    private static int dailyPictureAlarms(AlarmManager alarms) {
        int count = 0;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            if ("com.drarivo.suite.lockscreen.action_change_wallpaper".equals(
                    shadowOf(alarm.operation).getSavedIntent().getAction())) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void phoneCallPausesLockAndIdleResumesIt() {
        lockOnAndScreenOff();
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // RINGING with PHONE_STATE_CHANGED moves a LOCKED controller to PAUSED and hides the page;
        // going back to IDLE restores LOCKED and shows it again.
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        idle(100);
        assertEquals(LockState.PAUSED, controller.getState());
        assertFalse(controller.isShowing());

        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        idle(100);
        assertEquals(LockState.LOCKED, controller.getState());
        assertTrue(controller.isShowing());
    }
}
