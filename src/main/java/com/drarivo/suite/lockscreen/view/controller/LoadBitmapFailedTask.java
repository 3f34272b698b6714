/*
 * Posted when a downloaded wallpaper cannot be read back from the cache. It logs the failure
 * event, re-enables the buttons and clears the loading tag, so the user can pick again.
 */
package com.drarivo.suite.lockscreen.view.controller;

import com.drarivo.suite.lockscreen.utils.Analytics;

class LoadBitmapFailedTask implements Runnable {
    final WallpaperDownloadCallback callback;

    LoadBitmapFailedTask(WallpaperDownloadCallback callback) {
        this.callback = callback;
    }

    public void run() {
        Analytics.trackEvent("ProcessWallpaperFailed");
        this.callback.controller.setButtonsEnabled(true);
        this.callback.controller.adapter.setLoadingTag("", this.callback.controller.listView);
    }
}
