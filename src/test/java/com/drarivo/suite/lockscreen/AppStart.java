package com.drarivo.suite.lockscreen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.drarivo.standin.StandInServer;
import com.drarivo.suite.lockscreen.activity.GuideActivity;
import com.drarivo.suite.lockscreen.activity.SettingsActivity;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.service.DaemonService;
import com.drarivo.suite.lockscreen.service.KeyguardRuntimeService;
import com.drarivo.suite.lockscreen.utils.LockScreenPrefs;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * README's start command: runs the app under Robolectric as a device would. The Application named
 * in the manifest is created first (in the process that -Dstart.process names, the main one by
 * default), then the launcher activity starts, and each activity that one starts is followed in
 * turn; every window shown is saved as target/screens/NN-Name.png. With -Dstart.process=:service
 * it runs the lock instead: screen off shows the lock screen (saved as a PNG), a finger swipe unlocks it.
 * Not a test: surefire runs it only when asked for (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static final int MAX_SCREENS = 12;

    @Test
    public void start() throws Exception {
        String process = System.getProperty("start.process", "");
        if (!process.isEmpty()) {
            // The running process list is what the app reads its role from; it is set before the
            // Application is created, as a device names a process before starting it.
            new ShadowActivityManager().setProcesses(Collections.singletonList(new RunningAppProcessInfo(
                    R.class.getPackage().getName() + process, Process.myPid(), null)));
        }
        // The app's servers are the stand-in on this machine (README: stubs/).
        StandInServer server = StandInServer.start();
        System.setProperty("lockscreen.server", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("start: " + app.getClass().getName() + " created in process '" + process + "'");
        File dir = new File("target/screens");
        dir.mkdirs();
        if (process.equals(":service")) {
            lockAndUnlock((NiceLockApplication) app, dir);
            return;
        }
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int n = 1; next != null && n <= MAX_SCREENS; n++) {
            String name = next.getComponent().getClassName();
            Class<? extends Activity> type;
            try {
                type = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("start: " + name + " is not in the build yet");
                return;
            }
            String activityProcess = app.getPackageManager().getActivityInfo(next.getComponent(), 0).processName;
            if (!app.getPackageName().equals(activityProcess)) {
                System.out.println("start: " + name + " runs in " + activityProcess + " (the second form)");
                next = shadowOf(app).getNextStartedActivity();
                continue;
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next).setup();
            // The window is saved one second in, before a splash fades away; then time runs on.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Activity activity = controller.get();
            File png = new File(dir, String.format("%02d-%s.png", n, type.getSimpleName()));
            save(activity.getWindow().getDecorView(), png);
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            System.out.println("start: " + name + (activity.isFinishing() ? " (finished)" : "") + " -> " + png);
            if (activity instanceof GuideActivity) {
                finishGuide(activity, new File(dir, String.format("%02d-%s-2.png", n, type.getSimpleName())));
            }
            if (activity instanceof SettingsActivity) {
                visitTabs(activity, dir, n);
            }
            next = shadowOf(app).getNextStartedActivity();
        }
    }

    /**
     * What a user does on a first run: taps the guide's button, saves its second page, taps Done
     * and confirms the dialog that asks about the setup steps left untapped.
     */
    private static void finishGuide(Activity guide, File png) throws Exception {
        guide.findViewById(R.id.btn_bottom).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        save(guide.getWindow().getDecorView(), png);
        System.out.println("start: guide's second page -> " + png);
        guide.findViewById(R.id.btn_done).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.findViewById(R.id.btn_confirm).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /**
     * Taps the settings tabs after Home in turn (Wallpaper, Unlock, Layout, More), saving each.
     */
    private static void visitTabs(Activity settings, File dir, int n) throws Exception {
        int[] tabs = {R.id.tab_wallpaper, R.id.tab_unlock, R.id.tab_layout, R.id.tab_more};
        for (int tab : tabs) {
            settings.findViewById(tab).performClick();
            // Requests and image loads run on real threads and post back: time runs on in steps.
            for (int step = 0; step < 40; step++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            String name = settings.getResources().getResourceEntryName(tab);
            File png = new File(dir, String.format("%02d-SettingsActivity-%s.png", n, name));
            save(settings.getWindow().getDecorView(), png);
            System.out.println("start: " + name + " -> " + png);
        }
    }

    /**
     * The ":service" form: with the lock on, DaemonService registers its receivers, SCREEN_OFF
     * brings up the lock screen (saved as a PNG), and a finger swipe to the right unlocks it.
     */
    private static void lockAndUnlock(NiceLockApplication app, File dir) throws Exception {
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        LockScreenPrefs.setLockOnOffStatus(true);
        // Touch protection (on by default) would ask for a long press before the swipe.
        LockScreenPrefs.setAntiMistakeTouchModeStatus(false);
        Robolectric.buildService(DaemonService.class).create().startCommand(0, 1);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        LockScreenController controller = app.getController();
        System.out.println("start: SCREEN_OFF -> " + controller.getState());
        View lockScreen = controller.getRootView();
        File png = new File(dir, "01-LockScreen.png");
        save(lockScreen, png);
        System.out.println("start: lock screen -> " + png);
        // A quick pull up from the bottom edge opens the control panel; a short slow pull lets it fall back.
        pullUp(lockScreen, 0.95f, 0.07f, 20);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        png = new File(dir, "02-ControlPanel.png");
        save(lockScreen, png);
        View panel = lockScreen.findViewById(R.id.control_panel_view);
        System.out.println("start: pull up -> " + png + " (panel " + (panel.isShown() ? "open" : "closed") + ")");
        // A second quick pull opens it all the way, down to its fast-launch rows.
        pullUp(lockScreen, 0.45f, 0.06f, 20);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        System.out.println("start: pull again -> fast-launch rows "
                + (lockScreen.findViewById(R.id.control_panel_fast_launch_root_box).isShown() ? "shown" : "hidden"));
        pullUp(lockScreen, 0.3f, 0.01f, 120);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        System.out.println("start: slow pull -> panel " + (panel.isShown() ? "open" : "closed"));
        swipeRight(lockScreen);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        System.out.println("start: swipe -> " + controller.getState()
                + (controller.isShowing() ? " (lock screen still shown)" : " (lock screen removed)"));
        // Each theme as the Layout tab applies it: stored through the provider, the runtime refreshed.
        DaemonServiceProxy runtime = KeyguardRuntimeStub.asInterface(Robolectric
                .buildService(KeyguardRuntimeService.class).create().get().onBind(new Intent()));
        for (int id = 1; id <= 12; id++) {
            SettingsHelper.setSelectedLockScreenTheme(id);
            runtime.refresh();
            app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            png = new File(dir, String.format("%02d-Theme%d.png", id + 2, id));
            save(controller.getRootView(), png);
            swipeRight(controller.getRootView());
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            System.out.println("start: theme " + id + " -> " + png + ", swipe -> " + controller.getState());
        }
    }

    /**
     * A finger drag from left to right across the lower half of the lock screen, in 20 ms steps.
     */
    private static void swipeRight(View root) {
        long down = SystemClock.uptimeMillis();
        float y = root.getHeight() * 0.6f;
        float x = root.getWidth() * 0.2f;
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            x += root.getWidth() * 0.07f;
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger drag upward from startY (share of the height), step share per move, stepMillis apart. */
    private static void pullUp(View root, float startY, float step, int stepMillis) {
        long down = SystemClock.uptimeMillis();
        float x = root.getWidth() * 0.5f;
        float y = root.getHeight() * startY;
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            ShadowLooper.idleMainLooper(stepMillis, TimeUnit.MILLISECONDS);
            y -= root.getHeight() * step;
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void save(View root, File png) throws Exception {
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
