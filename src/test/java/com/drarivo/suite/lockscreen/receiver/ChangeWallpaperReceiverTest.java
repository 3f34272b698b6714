/*
 * Fires the daily wallpaper-change broadcast with the current process reported as the package's
 * :service process, a StandInServer as the source and a connected network of a chosen type. On
 * Wi-Fi, the test waits for a selected wallpaper. It checks that the picture is the newest page's
 * first, published today, blurred in the cache, recorded as the last date, and that the alarm is
 * set again. On mobile data, it waits for the alarm plus one more second, then checks that nothing
 * was selected or recorded. fireAlarm holds the setup both tests share.
 */
package com.drarivo.suite.lockscreen.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;

import com.drarivo.standin.StandInServer;
import com.drarivo.suite.lockscreen.TestProcess;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.model.Wallpaper;
import com.drarivo.suite.lockscreen.utils.DateUtils;
import com.drarivo.suite.lockscreen.utils.LockScreenPrefs;
import com.drarivo.suite.lockscreen.utils.WallpaperCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Collections;
import java.util.concurrent.Callable;

/**
 * The daily alarm, in the :service process, fetches the newest page from the server stand-in
 * and applies today's picture to the lock screen.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangeWallpaperReceiverTest {

    private StandInServer server;

    @After
    public void tearDown() {
        System.clearProperty("lockscreen.server");
        server.stop();
    }

    /** Starts the :service process on a network of the given type and fires the daily alarm. */
    private Context fireAlarm(int networkType) throws Exception {
        // The server is started here rather than in a @Before method, and tearDown stops it. Each
        // test calls fireAlarm once.
        server = StandInServer.start();
        System.setProperty("lockscreen.server", server.baseUrl());
        TestProcess.reset();
        // Lists one running process, named after the R class's package plus :service, with this
        // process's pid, so the current pid is reported under the :service name.
        new ShadowActivityManager().setProcesses(Collections.singletonList(new RunningAppProcessInfo(
                R.class.getPackage().getName() + ":service", Process.myPid(), null)));
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is connected and available, of the given type, with subtype 0.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                networkType, 0, true, NetworkInfo.State.CONNECTED));
        // The broadcast is sent last, after the server, the process entry and the network are in
        // place.
        context.sendBroadcast(new Intent("com.drarivo.suite.lockscreen.action_change_wallpaper"));
        return context;
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Waits up to 15 s. Each round idles the main looper, and after a false check it sleeps 20
        // ms so other threads can progress.
        for (long end = System.currentTimeMillis() + 15000; !condition.call(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void dailyAlarmAppliesTodaysPicture() throws Exception {
        // Daily change is on and limited to Wi-Fi by default: the device is on Wi-Fi.
        Context context = fireAlarm(ConnectivityManager.TYPE_WIFI);
        waitFor(() -> LockScreenPrefs.getSelectedWallpaperInfo() != null);

        Wallpaper applied = LockScreenPrefs.getSelectedWallpaperInfo();
        // Id 1025 is the first picture of the server's newest page, the same one the Wallpaper tab
        // test sees first.
        assertEquals(1025L, applied.getId());
        assertTrue(DateUtils.isToday(applied.getPubTime()));
        assertTrue(WallpaperCache.hasBlurWallpaper(context, applied.getOriginUrl()));
        assertEquals(applied.getPubTime(), LockScreenPrefs.getLastedWallpaperDate());
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // A scheduled alarm shows that the next daily change was set.
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    /** With "only on Wi-Fi" (the default), mobile data fetches nothing; the alarm is only set again. */
    @Test
    public void onMobileDataTheAlarmOnlyRearms() throws Exception {
        Context context = fireAlarm(ConnectivityManager.TYPE_MOBILE);
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The alarm is re-armed on mobile data too, so it is the first sign that the broadcast was
        // handled.
        waitFor(() -> shadowOf(alarms).getNextScheduledAlarm() != null);
        // A page fetched by mistake would arrive from the loopback server well within this.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);

        // No picture is selected, and the last date stays an empty string.
        assertNull(LockScreenPrefs.getSelectedWallpaperInfo());
        assertEquals("", LockScreenPrefs.getLastedWallpaperDate());
    }
}
