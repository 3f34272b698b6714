/*
 * Runs on its own thread after an alarm alert. It checks the top package up to five times, one
 * second apart, for a name in alarmActions. If one appears, it then polls every 500 ms while
 * LockStateHelper reports paused and requests an unlock whenever the top package is not in the
 * list.
 */
package com.drarivo.suite.lockscreen.receiver;

import android.content.Context;
import android.os.SystemClock;

import com.garvinex.suite.utils.app.AppInfo;
import com.drarivo.suite.lockscreen.LockStateHelper;

import java.util.List;

class AlarmWatchTask implements Runnable {
    final AlarmClockReceiver owner;
    final List alarmActions;
    final Context context;

    AlarmWatchTask(AlarmClockReceiver alarmclockreceiver, List list, Context context1) {
        owner = alarmclockreceiver;
        alarmActions = list;
        context = context1;
    }

    public void run() {
        int i;
        for (i = 0; !alarmActions.contains(AppInfo.getTopPackage(context)) && i < 5; i++) {
            SystemClock.sleep(1000L);
        }
        // i stays below 5 only when a match appeared within the first checks, about five seconds.
        // Otherwise the thread ends without doing anything.
        if (i < 5) {
            while (!Thread.currentThread().isInterrupted() && LockStateHelper.isPaused(context)) {
                SystemClock.sleep(500L);
                String s = AppInfo.getTopPackage(context);
                if (!alarmActions.contains(s)) {
                    LockStateHelper.requestUnlock(context);
                    // clears the current thread's interrupt flag
                    Thread.interrupted();
                }
            }
        }
    }
}
