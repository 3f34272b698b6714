package com.drarivo.suite.lockscreen.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * "Dm", the keep-alive of DaemonService: a repeating alarm that starts the service again if the
 * system killed it. The service itself stays idle while the lock is off. The alarm belongs to
 * the package, so it outlives the process; killDm can stop it from a process that has launched
 * it or that holds the context of a launch.
 */
public class DmUtil {

    private static final long INTERVAL_MILLIS = 5 * 60 * 1000;

    private static Context appContext;

    public static void launchDm(Context context) {
        appContext = context.getApplicationContext();
        AlarmManager am = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
        am.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + INTERVAL_MILLIS,
                INTERVAL_MILLIS, watchdog(PendingIntent.FLAG_UPDATE_CURRENT));
    }

    public static boolean isDmRunning() {
        return appContext != null && watchdog(PendingIntent.FLAG_NO_CREATE) != null;
    }

    public static void killDm() {
        if (appContext == null) {
            return;
        }
        PendingIntent watchdog = watchdog(PendingIntent.FLAG_NO_CREATE);
        if (watchdog != null) {
            ((AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE)).cancel(watchdog);
            watchdog.cancel();
        }
    }

    private static PendingIntent watchdog(int flags) {
        Intent daemon = new Intent();
        daemon.setClassName(appContext, "com.drarivo.suite.lockscreen.service.DaemonService");
        return PendingIntent.getService(appContext, 0, daemon, flags);
    }
}
