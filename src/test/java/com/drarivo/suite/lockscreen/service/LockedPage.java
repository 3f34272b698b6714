package com.drarivo.suite.lockscreen.service;

import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Notification;
import android.content.Intent;
import android.os.Process;
import android.os.UserHandle;
import android.service.notification.StatusBarNotification;
import android.widget.ListView;

import com.drarivo.suite.lockscreen.LockScreenController;
import com.drarivo.suite.lockscreen.LockScreenManager;
import com.drarivo.suite.lockscreen.NiceLockApplication;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.model.Notification2;
import com.drarivo.suite.lockscreen.utils.LockScreenPrefs;
import com.drarivo.suite.lockscreen.view.custom.SwipeView;
import com.garvinex.suite.utils.toggles.RapidClickGuard;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Test support: the app's ":service" process with the lock on, its DaemonService running and the
 * screen turned off (so the lock page shows), and the rows of the page's notification list. Tests
 * using it need @LazyApplication(ON).
 */
public class LockedPage {

    public static DaemonService daemon;

    public static LockScreenController lock() {
        // The manager is a process-wide singleton; Robolectric keeps statics from test to test,
        // so each test starts it afresh as a new process would.
        try {
            Field manager = LockScreenManager.class.getDeclaredField("instance");
            manager.setAccessible(true);
            manager.set(null, null);
            // So is the last accepted click time: a tap of an earlier test must not block this one's.
            Field lastClick = RapidClickGuard.class.getDeclaredField("lastTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        new ShadowActivityManager().setProcesses(Collections.singletonList(new RunningAppProcessInfo(
                R.class.getPackage().getName() + ":service", Process.myPid(), null)));
        NiceLockApplication app = (NiceLockApplication) RuntimeEnvironment.getApplication();
        LockScreenPrefs.setLockOnOffStatus(true);
        daemon = Robolectric.buildService(DaemonService.class).create().startCommand(0, 1).get();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return app.getController();
    }

    /** Unlocks by the swipe, then the screen goes off: the page is built afresh from the settings. */
    public static void relock(LockScreenController controller) {
        ((SwipeView) controller.getRootView().findViewById(R.id.unlock)).showSidePage();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    public static List<Notification2> rows(LockScreenController controller) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ListView list = (ListView) controller.getRootView().findViewById(R.id.list_notifications);
        List<Notification2> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add((Notification2) list.getAdapter().getItem(i));
        }
        return rows;
    }

    public static StatusBarNotification post(String pkg, int id, Notification notification) {
        return new StatusBarNotification(pkg, pkg, id, null, Process.myUid(), 0, notification,
                UserHandle.getUserHandleForUid(Process.myUid()), null, System.currentTimeMillis());
    }
}
