/*
 * Posted when a cached original cannot be loaded. It logs the failure, clears the adapter's
 * loading tag and re-enables the buttons, so the page is usable again.
 */
package com.drarivo.suite.lockscreen.view.controller;

import com.drarivo.suite.lockscreen.utils.Analytics;

class LoadWallpaperFailedTask implements Runnable {
    final LoadWallpaperTask loader;

    LoadWallpaperFailedTask(LoadWallpaperTask loader) {
        this.loader = loader;
    }

    public void run() {
        Analytics.trackEvent("ProcessWallpaperFailed");
        this.loader.controller.adapter.setLoadingTag("", this.loader.controller.listView);
        this.loader.controller.setButtonsEnabled(true);
    }
}
