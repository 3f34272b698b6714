/*
 * Reacts to alarm clock broadcasts from many clock apps so a ringing alarm can be handled while
 * the lock screen is up. registerAlarmReceivers registers two static instances at runtime, one for
 * alert actions and one for done actions. When an alert arrives while the controller is LOCKED,
 * onReceive sets the static alarmRinging flag and AlarmDismisser.dismissPending, calls lockScreen
 * and starts an AlarmWatchTask thread. When a later done or killed broadcast arrives with the
 * controller no longer locked, both flags are cleared and lock() is called.
 */
package com.drarivo.suite.lockscreen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.garvinex.suite.utils.app.AppInfo;
import com.drarivo.suite.lockscreen.LockScreenController;
import com.drarivo.suite.lockscreen.LockState;
import com.drarivo.suite.lockscreen.NiceLockApplication;
import com.drarivo.suite.lockscreen.utils.AlarmDismisser;

import java.util.List;

public class AlarmClockReceiver extends BroadcastReceiver {

    /**
     * Alert action names from many clock apps. onReceive recognises an alert only by the suffix
     * "ALERT", so every entry must end with it.
     */
    public static final String[] ALERT_ACTIONS = {
            "com.android.deskclock.ALARM_ALERT",
            "com.android.alarmclock.ALARM_ALERT",
            "com.lge.clock.alarmclock.ALARM_ALERT",
            "com.samsung.sec.android.clockpackage.alarm.ALARM_ALERT",
            "com.sonyericsson.alarm.ALARM_ALERT",
            "com.htc.android.worldclock.ALARM_ALERT",
            "com.htc.worldclock.ALARM_ALERT",
            "com.lenovomobile.deskclock.ALARM_ALERT",
            "com.cn.google.AlertClock.ALARM_ALERT",
            "com.htc.android.worldclock.intent.action.ALARM_ALERT",
            "com.lenovo.deskclock.ALARM_ALERT",
            "com.oppo.alarmclock.alarmclock.ALARM_ALERT",
    };

    /**
     * Any action that does not end in "ALERT", including the two alarm_killed names, takes the
     * done branch.
     */
    public static final String[] DONE_ACTIONS = {
            "com.android.deskclock.ALARM_DONE",
            "com.android.alarmclock.ALARM_DONE",
            "com.lge.clock.alarmclock.ALARM_DONE",
            "com.samsung.sec.android.clockpackage.alarm.ALARM_DONE",
            "com.sonyericsson.alarm.ALARM_DONE",
            "com.htc.android.worldclock.ALARM_DONE",
            "com.htc.worldclock.ALARM_DONE",
            "com.lenovomobile.deskclock.ALARM_DONE",
            "com.cn.google.AlertClock.ALARM_DONE",
            "com.htc.android.worldclock.intent.action.ALARM_DONE",
            "com.lenovo.deskclock.ALARM_DONE",
            "com.oppo.alarmclock.alarmclock.ALARM_DONE",
            "com.android.alarmclock.alarm_killed",
            "alarm_killed"
    };

    private static boolean registered = false;
    private static AlarmClockReceiver alertReceiver = null;
    private static AlarmClockReceiver doneReceiver = null;
    /**
     * Shared with other classes. It stays true from an alert seen while locked until the next done
     * broadcast handled here.
     */
    public static boolean alarmRinging = false;

    /**
     * Instances are created only when missing and not registered. Registration and the registered
     * flag then follow on each call.
     */
    public static void registerAlarmReceivers(Context context) {
        if (!registered) {
            if (alertReceiver == null) {
                alertReceiver = new AlarmClockReceiver();
            }
            if (doneReceiver == null) {
                doneReceiver = new AlarmClockReceiver();
            }
        }
        IntentFilter alertFilter = new IntentFilter();
        for (int i = 0; i < ALERT_ACTIONS.length; i++) {
            alertFilter.addAction(ALERT_ACTIONS[i]);
        }

        context.registerReceiver(alertReceiver, alertFilter);

        IntentFilter doneFilter = new IntentFilter();
        for (int i = 0; i < DONE_ACTIONS.length; i++) {
            doneFilter.addAction(DONE_ACTIONS[i]);
        }

        context.registerReceiver(doneReceiver, doneFilter);

        registered = true;
    }

    /**
     * Does nothing unless registered. It nulls both instances, so the next register call creates
     * fresh ones.
     */
    public static void unregisterAlarmReceivers(Context context) {
        if (registered) {
            context.unregisterReceiver(alertReceiver);
            alertReceiver = null;
            context.unregisterReceiver(doneReceiver);
            doneReceiver = null;
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        NiceLockApplication app = (NiceLockApplication) context.getApplicationContext();
        LockScreenController ctrl = app.getController();
        // Uses the suffix rather than exact names, so both receiver instances can share this one
        // method.
        if (action.endsWith("ALERT")) {
            // An alert is only acted on while the controller reports LOCKED. Otherwise the alarm
            // app is left alone and alarmRinging stays unchanged.
            if (null != ctrl && ctrl.getState() == LockState.LOCKED) {
                alarmRinging = true;
                AlarmDismisser.dismissPending = true;
                ctrl.lockScreen();

                // The names of receivers for SET_ALARM are handed to the watch thread, which
                // compares them with the top package.
                final List<String> actions = AppInfo.getReceiverNames(context, new Intent("android.intent.action.SET_ALARM"));
                final Context appContext = context;
                new Thread(new AlarmWatchTask(this, actions, appContext)).start();
            }
        } else {
            // Only an alert recorded earlier, followed by a state other than LOCKED, brings the
            // lock back.
            if (alarmRinging && ctrl.getState() != LockState.LOCKED) {
                alarmRinging = false;
                AlarmDismisser.dismissPending = false;
                ctrl.lock();
            }
        }
    }

}
