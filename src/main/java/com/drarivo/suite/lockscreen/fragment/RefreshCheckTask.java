/*
 * On the UI handler, calls loadWallpapers with cursor 0 when settings report a new day since the
 * last wallpaper.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.utils.SettingsHelper;

class RefreshCheckTask implements Runnable {

    final LoadLocalWallpapersTask owner;

    RefreshCheckTask(LoadLocalWallpapersTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (SettingsHelper.isNewDaySinceLastWallpaper()) {
            owner.owner.loadWallpapers(0);
        }
    }
}
