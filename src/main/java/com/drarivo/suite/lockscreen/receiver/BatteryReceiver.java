/*
 * Keeps the latest battery level, scale and status from battery-change broadcasts in static fields
 * and forwards each reading to the lock screen controller as a BatteryInfo. register creates the
 * shared receiver instance on demand and registers it for ACTION_BATTERY_CHANGED. unregister
 * detaches it and drops the instance, so a later register builds a fresh one.
 */
package com.drarivo.suite.lockscreen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;

import com.drarivo.suite.lockscreen.LockScreenController;
import com.drarivo.suite.lockscreen.NiceLockApplication;
import com.drarivo.suite.lockscreen.battery.BatteryInfo;

public class BatteryReceiver extends BroadcastReceiver {

    /**
     * One receiver object is shared by register and unregister, because unregisterReceiver only
     * matches the exact object that was registered.
     */
    private static BatteryReceiver instance;

    private static boolean registered = false;

    /**
     * Level is read against batteryScale, so level 45 with scale 100 means 45 percent.
     */
    public static int batteryLevel;

    public static int batteryScale;

    public static int batteryStatus;

    public static void register(Context context) {

        if (!registered) {
            if (instance == null) {
                instance = new BatteryReceiver();
            }
        }

        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        context.registerReceiver(instance, filter);
        registered = true;
    }

    public static void unregister(Context context) {
        if (registered) {
            context.unregisterReceiver(instance);
            instance = null;
            registered = false;
        }
    }

    @Override
	public void onReceive(Context context, Intent intent) {

        Bundle bundle = intent.getExtras();
        int level = bundle.getInt(BatteryManager.EXTRA_LEVEL);
        int scale = bundle.getInt(BatteryManager.EXTRA_SCALE);
        int status = bundle.getInt(BatteryManager.EXTRA_STATUS);
        batteryLevel = level;
        batteryScale = scale;
        batteryStatus = status;

        // When the controller is null, only the static fields are updated.
        LockScreenController lockerCore = ((NiceLockApplication) context.getApplicationContext())
                .getController();
        if (lockerCore != null) {
            lockerCore.addObserver(new BatteryInfo(level, scale,
                    status));
        }
    }
}
