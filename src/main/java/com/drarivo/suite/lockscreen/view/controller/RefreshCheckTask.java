/*
 * Runs on the handler after the first-page load and starts a network load from date 0 when a new
 * day has begun since the last wallpaper.
 */
package com.drarivo.suite.lockscreen.view.controller;

import com.drarivo.suite.lockscreen.utils.SettingsHelper;

class RefreshCheckTask implements Runnable {
    final LoadFirstPageTask task;

    RefreshCheckTask(LoadFirstPageTask task) {
        this.task = task;
    }

    public void run() {
        if (SettingsHelper.isNewDaySinceLastWallpaper()) {
            this.task.controller.loadWallpapers(0L);
        }
    }
}
