/*
 * Long-running lock-screen service. While the lock preference is on, it registers the screen,
 * phone-state, SMS, connectivity, SIM and alarm receivers plus the call-log and SMS-library
 * observers, and keeps the system keyguard disabled through a single KeyguardLock. It also
 * schedules the wallpaper-change alarm. onCreate registers everything and may lock after a reboot,
 * onStartCommand disables the keyguard, and onDestroy restores the keyguard, unregisters and
 * restarts the service. The executor and handler are shared with CallLogObserver, which queries on
 * the executor and delivers results on the handler.
 */
package com.drarivo.suite.lockscreen.service;

import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tuenti.smsradar.d_2;
import com.tuenti.smsradar.j;
import com.drarivo.suite.lockscreen.DaemonServiceStub;
import com.drarivo.suite.lockscreen.NiceLockApplication;
import com.drarivo.suite.lockscreen.receiver.AlarmClockReceiver;
import com.drarivo.suite.lockscreen.receiver.ConnectivityReceiver;
import com.drarivo.suite.lockscreen.receiver.PhoneStateReceiver;
import com.drarivo.suite.lockscreen.receiver.ScreenReceiver;
import com.drarivo.suite.lockscreen.receiver.SmsReceiver;
import com.drarivo.suite.lockscreen.utils.DmUtil;
import com.drarivo.suite.lockscreen.utils.LockScreenPrefs;
import com.garvinex.suite.utils.toggles.DeviceUtils;
import com.garvinex.suite.utils.log.Logger;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 主要服务 : 解锁 注册广播接收器...
 */
public class DaemonService extends Service {
    /**
     * Static, so every instance of the service synchronizes on the same object when touching
     * keyguardLock.
     */
    private static final byte[] syncLock = new byte[0];

    /**
     * Only one lock is held at a time: disableKeyguard releases the old lock before creating a new
     * one, and reenableKeyguard clears it.
     */
    private KeyguardManager.KeyguardLock keyguardLock;

    /**
     * Keeps registerReceivers and unregisterReceivers paired, because unregistering a receiver
     * that was never registered throws IllegalArgumentException.
     */
    private boolean receiversRegistered = false;

    /**
     * Tracks whether the wallpaper alarm is scheduled. setWallpaperEnabled acts only on a change,
     * so repeated calls with the same value do nothing.
     */
    private boolean wallpaperEnabled = false;

    private BroadcastReceiver screenReceiver;

    private BroadcastReceiver phoneStateReceiver;

    private BroadcastReceiver smsReceiver;

    private ConnectivityReceiver connectivityReceiver;

    /**
     * Returned from every onBind; its setEnabled forwards to setWallpaperEnabled.
     */
    private DaemonServiceStub binder = new WallpaperBinder(this);

    /**
     * Single background thread for call-log queries. onDestroy shuts it down after the call-log
     * observer has been unregistered.
     */
    Executor executor = Executors.newSingleThreadExecutor();

    /**
     * Created while the service object is constructed, which Android does on the main thread, so
     * both AddItemTask posts and call-log change callbacks run there.
     */
    Handler handler = new Handler();

    private BroadcastReceiver simStateReceiver = new DaemonReceiver(this);

    private d_2 smsListener = new SmsListener(this);

    private ContentObserver callLogObserver = new CallLogObserver(this,
            handler);

    /**
     * Returns true when the SIM needs a PUK, a PIN or a network unlock. In those states
     * onStartCommand leaves the keyguard alone.
     */
    final boolean isSimLocked() {
        TelephonyManager telMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        int simState = telMgr.getSimState();
        return simState == TelephonyManager.SIM_STATE_PUK_REQUIRED
                || simState == TelephonyManager.SIM_STATE_PIN_REQUIRED
                || simState == TelephonyManager.SIM_STATE_NETWORK_LOCKED;
    }

    private void registerReceivers() {
        if (!receiversRegistered) {
            screenReceiver = new ScreenReceiver();
            IntentFilter filter = new IntentFilter();
            // Priority 1000 only affects delivery order when these actions arrive as ordered
            // broadcasts.
            filter.setPriority(1000);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            registerReceiver(screenReceiver, filter);
            // The phone, SMS and connectivity receivers are created once and reused across
            // unregister/register cycles, while screenReceiver is rebuilt on every registration.
            if (phoneStateReceiver == null) {
                phoneStateReceiver = new PhoneStateReceiver();
            }
            IntentFilter filter1 = new IntentFilter(
                    "android.intent.action.PHONE_STATE");
            registerReceiver(phoneStateReceiver, filter1);
            if (smsReceiver == null) {
                smsReceiver = new SmsReceiver();
            }
            IntentFilter filter2 = new IntentFilter(
                    "android.provider.Telephony.SMS_RECEIVED");
            registerReceiver(smsReceiver, filter2);
            AlarmClockReceiver.registerAlarmReceivers(getBaseContext());
            if (connectivityReceiver == null) {
                connectivityReceiver = new ConnectivityReceiver();
            }
            IntentFilter connFilter = new IntentFilter();
            connFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            connFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            connFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            registerReceiver(connectivityReceiver, connFilter);
            IntentFilter simFilter = new IntentFilter(
                    "android.intent.action.SIM_STATE_CHANGED");
            registerReceiver(simStateReceiver, simFilter);
            // Passing true also reports changes to URIs below the call log, such as individual
            // call rows.
            getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI,
                    true, callLogObserver);
            // The same DeviceUtils check guards removal in unregisterReceivers.
            if (!DeviceUtils.isSmsObserverDisabled()) {
                j.a(getApplicationContext(), smsListener);
            }
            receiversRegistered = true;
        }
        // Runs even when the receivers are already registered, so a repeated call still starts the
        // wallpaper alarm if the preference is on.
        if (!wallpaperEnabled) {
            setWallpaperEnabled(LockScreenPrefs.isAutoChangeWallpaperOnOffStatus());
        }
    }

    private void unregisterReceivers() {
        if (receiversRegistered) {
            unregisterReceiver(screenReceiver);
            unregisterReceiver(phoneStateReceiver);
            unregisterReceiver(smsReceiver);
            unregisterReceiver(connectivityReceiver);
            unregisterReceiver(simStateReceiver);
            AlarmClockReceiver.unregisterAlarmReceivers(getBaseContext());
            getContentResolver().unregisterContentObserver(callLogObserver);
            if (!DeviceUtils.isSmsObserverDisabled()) {
                j.a(this);
            }
            receiversRegistered = false;
        }

        // The alarm is cancelled even if the receivers were never registered.
        if (wallpaperEnabled) {
            setWallpaperEnabled(false);
        }
    }

    /**
     * Re-enables any previous lock before taking a fresh one, so a second call never leaves an
     * earlier lock held.
     */
    void disableKeyguard() {
        KeyguardManager mKM = (KeyguardManager) this
                .getSystemService(Context.KEYGUARD_SERVICE);
        synchronized (syncLock) {
            if (keyguardLock != null) {
                keyguardLock.reenableKeyguard();
                keyguardLock = null;
            }
            keyguardLock = mKM.newKeyguardLock(getClass().toString());
            keyguardLock.disableKeyguard();
        }
    }

    /**
     * Schedules or cancels a one-shot wakeup alarm that broadcasts the wallpaper-change action;
     * only a change from the current state has any effect.
     */
    public void setWallpaperEnabled(boolean enabled) {
        Logger.debug("set wallpaper enable:" + enabled);
        if (enabled && !wallpaperEnabled) {
            long now = SystemClock.elapsedRealtime();
            long next;
            // With no recorded last wallpaper date, the alarm fires at once.
            if (TextUtils.isEmpty(LockScreenPrefs.getLastedWallpaperDate())) {
                next = now;
            } else {
                // Rounds to a whole second about 9 to 10 s ahead. For example, now = 123456 gives
                // 123456 + 10000 - 456 = 133000.
                next = now + 10000 - now % 1000;
            }
            Intent intent = new Intent(
                    "com.drarivo.suite.lockscreen.action_change_wallpaper");
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            // ELAPSED_REALTIME_WAKEUP uses the same clock as elapsedRealtime and wakes the device.
            // set schedules a single firing, not a repeating one.
            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, next, PendingIntent
                    .getBroadcast(getBaseContext(), 0, intent, 0));
            Logger.debug("now:" + now + " next:" + next);
            wallpaperEnabled = true;
        } else if (!enabled && wallpaperEnabled) {
            Intent intent = new Intent(
                    "com.drarivo.suite.lockscreen.action_change_wallpaper");
            AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            // An equal intent with request code 0 yields a PendingIntent that matches the
            // scheduled one, which is what lets cancel find the alarm.
            alarmManager.cancel(PendingIntent.getBroadcast(getBaseContext(), 0,
                    intent, 0));
            wallpaperEnabled = false;
        }
    }

    void reenableKeyguard() {
        synchronized (syncLock) {
            if (keyguardLock != null) {
                keyguardLock.reenableKeyguard();
                keyguardLock = null;
            }
        }
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // When the lock preference is off, nothing is registered and no dm launch happens.
        if (LockScreenPrefs.resolveLockOnOff()) {
            registerReceivers();
            if (!DmUtil.isDmRunning()) {
                DmUtil.launchDm(getApplicationContext());
            }
            // After a reboot, the screen is locked immediately and the reboot flag is cleared, so
            // a later onCreate in the same boot does not lock again.
            if (LockScreenPrefs.isReboot()) {
                ((NiceLockApplication) this.getApplication()).getController()
                        .lock();
                LockScreenPrefs.setReboot(false);
                LockScreenPrefs.setHasLockedByReboot(true);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The keyguard is restored first, so the system lock is back even if a later step fails.
        reenableKeyguard();
        unregisterReceivers();
        ((ExecutorService) executor).shutdown();
        // The service restarts itself whenever the lock preference is still on, so stopping it
        // does not end locking.
        if (LockScreenPrefs.resolveLockOnOff()) {
            startService(new Intent(this, DaemonService.class));
        }
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    /**
     * Each start takes a fresh keyguard lock, except while the SIM needs a PIN, PUK or network
     * unlock, in which case the system keyguard stays.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (LockScreenPrefs.resolveLockOnOff()) {
            if (!isSimLocked()) {
                disableKeyguard();
            }
        }
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY;
    }

    /**
     * Returning true makes the system call onRebind when clients bind again after all had unbound.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        return true;
    }

}
