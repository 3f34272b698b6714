/*
 * Builds the lock page in a simulated ":service" process and checks which theme it shows. Before
 * each test, the LockScreenManager singleton is cleared and the test's own pid is registered under
 * the package's ":service" name, and only then is the application fetched. chooseTheme stores a
 * theme id and calls refresh through the binder of a newly built KeyguardRuntimeService.
 * lockScreenTheme turns locking on, starts DaemonService, broadcasts screen-off, runs the main
 * looper and returns the last child of the page's container. unlock swipes the page away, so the
 * tests run unlock, chooseTheme and lockScreenTheme in that order to get a freshly built page.
 */
package com.drarivo.suite.lockscreen.view.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarivo.suite.lockscreen.DaemonServiceProxy;
import com.drarivo.suite.lockscreen.KeyguardRuntimeStub;
import com.drarivo.suite.lockscreen.LockScreenManager;
import com.drarivo.suite.lockscreen.NiceLockApplication;
import com.drarivo.suite.lockscreen.WeatherAppStandIn;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.service.DaemonService;
import com.drarivo.suite.lockscreen.service.KeyguardRuntimeService;
import com.drarivo.suite.lockscreen.utils.LockScreenPrefs;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.drarivo.suite.lockscreen.view.custom.SwipeView;
import com.drarivo.suite.lockscreen.view.theme.AnalogClockThemeView;
import com.drarivo.suite.lockscreen.view.theme.DateClockThemeView;
import com.drarivo.suite.lockscreen.view.theme.DefaultThemeView;
import com.drarivo.suite.lockscreen.view.theme.FlipClockThemeView;
import com.drarivo.suite.lockscreen.view.theme.LockScreenThemeView;
import com.drarivo.suite.lockscreen.view.theme.MusicDateThemeView;
import com.drarivo.suite.lockscreen.view.theme.Theme10View;
import com.drarivo.suite.lockscreen.view.theme.Theme11View;
import com.drarivo.suite.lockscreen.view.theme.Theme12View;
import com.drarivo.suite.lockscreen.view.theme.Theme7View;
import com.drarivo.suite.lockscreen.view.theme.Theme8View;
import com.drarivo.suite.lockscreen.view.theme.TopBottomLineThemeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivityManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

/**
 * The lock page in the ":service" process builds the theme the settings process stored, and shows
 * the weather the weather app reports.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LockScreenThemeTest {

    /**
     * Set only in startServiceProcess, after the process list is in place. With lazy application
     * loading the application is created on that first getApplication call, so it starts up
     * already seeing the ":service" process.
     */
    private NiceLockApplication app;

    @Before
    public void startServiceProcess() throws Exception {
        // A fresh process per test: the lock window's singleton must not outlive the test before.
        Field manager = LockScreenManager.class.getDeclaredField("instance");
        // The singleton field is private, so reflection must open it before writing.
        manager.setAccessible(true);
        // The field is static, so the target object is null, and writing null drops the instance
        // left by the previous test.
        manager.set(null, null);
        // Registers the current pid under "<package of R>:service", so the application finds
        // itself in that process name when it is created.
        new ShadowActivityManager().setProcesses(Collections.singletonList(new RunningAppProcessInfo(
                R.class.getPackage().getName() + ":service", Process.myPid(), null)));
        // With lazy loading, this call is where the application is created.
        app = (NiceLockApplication) RuntimeEnvironment.getApplication();
    }

    /** What the settings process does on a theme choice: store it, then ask the runtime to refresh. */
    private void chooseTheme(int id) throws Exception {
        // The id is stored before refresh is called, so the runtime reads the new value when it
        // refreshes.
        SettingsHelper.setSelectedLockScreenTheme(id);
        // A new service is built on every call, and asInterface wraps the binder from onBind into
        // the proxy interface.
        KeyguardRuntimeService service = Robolectric.buildService(KeyguardRuntimeService.class).create().get();
        DaemonServiceProxy proxy = KeyguardRuntimeStub.asInterface(service.onBind(new Intent()));
        proxy.refresh();
    }

    private ViewGroup lockScreenTheme() {
        // Locking is switched on before the service start and the screen-off broadcast that the
        // page is expected to appear from.
        LockScreenPrefs.setLockOnOffStatus(true);
        // startCommand(0, 1) passes flags 0 and start id 1, as a first plain start would.
        Robolectric.buildService(DaemonService.class).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Runs 100 ms of main-looper time so the work posted by the broadcast and the page build
        // is done before the view tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // LockScreenPage adds the theme after the container's own children.
        ViewGroup container = (ViewGroup) app.getController().getRootView().findViewById(R.id.container);
        // Takes the highest child index. For a container with n own children plus the theme, that
        // is index n.
        return (ViewGroup) container.getChildAt(container.getChildCount() - 1);
    }

    /** Unlocks by the swipe, so the page is built again at the next lock. */
    private void unlock() {
        ((SwipeView) app.getController().getRootView().findViewById(R.id.unlock)).showSidePage();
        // 3000 ms of main-looper time lets the swipe finish and the page close before the next
        // lock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
    }

    /** Each id the Layout tab stores, and the class the next lock page builds for it. */
    @Test
    public void nextLockScreenBuildsTheChosenTheme() throws Exception {
        // Array order is the id order: id 1 is DefaultThemeView, id 9 is LockScreenThemeView and
        // id 12 is Theme12View.
        Class<?>[] themes = {DefaultThemeView.class, DateClockThemeView.class, MusicDateThemeView.class,
                TopBottomLineThemeView.class, AnalogClockThemeView.class, FlipClockThemeView.class,
                Theme7View.class, Theme8View.class, LockScreenThemeView.class, Theme10View.class,
                Theme11View.class, Theme12View.class};
        // A first lock gives the loop's first unlock a page to swipe.
        lockScreenTheme();
        // The id runs 1 to 12 and is compared against themes[id - 1]. For example, id 5 must build
        // AnalogClockThemeView.
        for (int id = 1; id <= themes.length; id++) {
            unlock();
            chooseTheme(id);
            ViewGroup theme = lockScreenTheme();
            assertEquals(themes[id - 1], theme.getClass());
            assertNotNull(theme.findViewById(R.id.clock_date));
        }
    }

    @Test
    public void weatherThemeShowsWhatTheWeatherAppReported() throws Exception {
        // Installed before the first lock, so the weather values are in place when the theme page
        // is built.
        WeatherAppStandIn.install(app, "CLEAR_DAY", 23.7f, "Sunny");
        lockScreenTheme();
        unlock();
        // Id 12 builds Theme12View, going by the table in the first test.
        chooseTheme(12);
        ViewGroup theme = lockScreenTheme();
        // 23.7f is shown as "23°": the fraction is dropped, not rounded up to 24.
        assertEquals("23°", ((TextView) theme.findViewById(R.id.temperature)).getText().toString());
        assertEquals("Sunny", ((TextView) theme.findViewById(R.id.weather_condition_txt)).getText().toString());
    }
}
