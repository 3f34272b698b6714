package com.drarivo.suite.lockscreen.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drarivo.suite.lockscreen.utils.LockScreenPrefs;
import com.garvinex.suite.utils.net.NetworkUtils;

/**
 * Registered by DaemonService for connectivity and wifi changes. When the network the daily
 * wallpaper waits for comes up (wifi only, if so set), the change-wallpaper broadcast runs the
 * refresh that ChangeWallpaperReceiver skipped while offline.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (LockScreenPrefs.isAutoChangeWallpaperOnOffStatus()
                && NetworkUtils.isNetworkAvailable(context)
                && (!LockScreenPrefs.isAutoChangeWallpaperOnlyOnWifi() || NetworkUtils.isWifi(context))) {
            context.sendBroadcast(new Intent("com.drarivo.suite.lockscreen.action_change_wallpaper"));
        }
    }
}
