/*
 * Posted when WallpaperCache returns no original drawable after a download. It logs a
 * ProcessWallpaperFailed event and resets the adapter's loading tag to the empty string.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.utils.Analytics;

class LoadFailureRunnable
implements Runnable {

    final WallpaperLoadCallback task;

    LoadFailureRunnable(WallpaperLoadCallback task) {
        this.task = task;
    }

    @Override
    public void run() {
        Analytics.trackEvent("ProcessWallpaperFailed");
        this.task.fragment.adapter.setLoadingTag("", this.task.fragment.listView);
    }

}
