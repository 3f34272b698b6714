package com.drarivo.suite.lockscreen.utils;

import android.content.Context;
import android.content.Intent;

import com.drarivo.suite.lockscreen.receiver.AlarmClockReceiver;

/**
 * An alarm clock that rang while the lock screen was up is dismissed when the screen goes off
 * (the power key), the way the clocks themselves treat the power key. AlarmClockReceiver sets
 * dismissPending on the clock's ALARM_ALERT and clears it on ALARM_DONE.
 */
public class AlarmDismisser {

    public static boolean dismissPending;

    /**
     * Sends the dismiss action of every known clock ("...ALARM_ALERT" becomes "...ALARM_DISMISS")
     * once per ringing alarm; with nothing pending it sends nothing.
     */
    public static void sendDismissBroadcasts(Context context) {
        if (!dismissPending) {
            return;
        }
        dismissPending = false;
        for (String alert : AlarmClockReceiver.ALERT_ACTIONS) {
            context.sendBroadcast(new Intent(alert.replace("ALARM_ALERT", "ALARM_DISMISS")));
        }
    }
}
