/*
 * Forwards system setting change broadcasts to the lock screen's wallpaper view through
 * onNewIntent. The covered events are Bluetooth state or A2DP connection, Wi-Fi state, location
 * providers, airplane mode, ringer mode and a custom mobile-data action. Every matching branch
 * does the same thing. Nothing is forwarded when there is no controller or no wallpaper view, so
 * these broadcasts are simply dropped while the lock screen view does not exist.
 */
package com.drarivo.suite.lockscreen.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.media.AudioManager;
import android.text.TextUtils;

import com.drarivo.suite.lockscreen.LockScreenController;
import com.drarivo.suite.lockscreen.NiceLockApplication;

public class SystemSettingsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or an empty action is ignored, which also keeps the matches calls below
        // off a null string.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        // String.matches treats each constant as a regular expression that must cover the whole
        // action, so a dot matches any single character.
        if (intent.getAction().matches(BluetoothAdapter.ACTION_STATE_CHANGED)
                || intent.getAction().matches("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")) {
            LockScreenController ctrl = ((NiceLockApplication) context.getApplicationContext()).getController();
            // The controller or its wallpaper view may be absent. In that case the broadcast is
            // dropped, not queued.
            if (null != ctrl && null != ctrl.getWallpaperView()) {
                ctrl.getWallpaperView().onNewIntent(intent);
            }
        } else if (intent.getAction().matches("android.net.wifi.WIFI_STATE_CHANGED")) {
            LockScreenController ctrl = ((NiceLockApplication) context.getApplicationContext()).getController();
            if (null != ctrl && null != ctrl.getWallpaperView()) {
                ctrl.getWallpaperView().onNewIntent(intent);
            }
        } else if (intent.getAction().matches(LocationManager.PROVIDERS_CHANGED_ACTION)) {
            LockScreenController ctrl = ((NiceLockApplication) context.getApplicationContext()).getController();
            if (null != ctrl && null != ctrl.getWallpaperView()) {
                ctrl.getWallpaperView().onNewIntent(intent);
            }
        } else if (intent.getAction().matches(Intent.ACTION_AIRPLANE_MODE_CHANGED)) {
            LockScreenController ctrl = ((NiceLockApplication) context.getApplicationContext()).getController();
            if (null != ctrl && null != ctrl.getWallpaperView()) {
                ctrl.getWallpaperView().onNewIntent(intent);
            }
        } else if (intent.getAction().matches("android.intent.action.zui.locker.mobile.data")) {
            LockScreenController ctrl = ((NiceLockApplication) context.getApplicationContext()).getController();
            if (null != ctrl && null != ctrl.getWallpaperView()) {
                ctrl.getWallpaperView().onNewIntent(intent);
            }
        } else if (intent.getAction().matches(AudioManager.RINGER_MODE_CHANGED_ACTION)) {
            LockScreenController ctrl = ((NiceLockApplication) context.getApplicationContext()).getController();
            if (null != ctrl && null != ctrl.getWallpaperView()) {
                ctrl.getWallpaperView().onNewIntent(intent);
            }
        }
    }

}
