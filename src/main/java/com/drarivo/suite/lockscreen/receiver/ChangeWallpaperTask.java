/*
 * Runnable that first runs the upgrade check on every run. Then, only if automatic wallpaper
 * changing is switched on in preferences, it asks the owning ChangeWallpaperReceiver to refresh
 * the wallpaper with the same context and handler.
 */
package com.drarivo.suite.lockscreen.receiver;

import android.content.Context;
import android.os.Handler;

import com.drarivo.suite.lockscreen.utils.LockScreenPrefs;
import com.drarivo.suite.lockscreen.utils.UpgradeChecker;

class ChangeWallpaperTask implements Runnable {

    final ChangeWallpaperReceiver receiver;

    final Context context;

    final Handler handler;

    ChangeWallpaperTask(ChangeWallpaperReceiver receiver, Context context, Handler handler) {
        this.receiver = receiver;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void run() {

        UpgradeChecker.checkUpgrade(context);

        // Determining whether to support automatic change wallpaper
        if (LockScreenPrefs.isAutoChangeWallpaperOnOffStatus()) {
            receiver.refreshWallpaper(context, handler);
        }
    }
}
