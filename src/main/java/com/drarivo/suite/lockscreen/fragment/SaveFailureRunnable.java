/*
 * Posted by WallpaperSaveTask when no original wallpaper drawable is cached. It logs
 * ProcessWallpaperFailed and resets the adapter's loading tag to the empty string.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.utils.Analytics;

class SaveFailureRunnable
implements Runnable {

    final WallpaperSaveTask task;

    SaveFailureRunnable(WallpaperSaveTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        Analytics.trackEvent("ProcessWallpaperFailed");
        this.task.fragment.adapter.setLoadingTag("", this.task.fragment.listView);
    }

}
