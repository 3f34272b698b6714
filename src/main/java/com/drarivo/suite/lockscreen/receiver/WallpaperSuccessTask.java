/*
 * Runnable that records a "SetWallpaperSuccessful" analytics event and then applies the downloaded
 * wallpaper and thumbnail drawables to a lock screen page. Every value the page needs is captured
 * at construction, so the task can be posted to a handler and run later.
 */
package com.drarivo.suite.lockscreen.receiver;

import android.graphics.drawable.Drawable;

import com.drarivo.suite.lockscreen.model.Wallpaper;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.view.controller.LockScreenPage;

class WallpaperSuccessTask implements Runnable {

    final ChangeWallpaperReceiver receiver;

    final LockScreenPage page;

    final Drawable wallpaperDrawable;

    final Drawable thumbnailDrawable;

    final Wallpaper wallpaperInfo;

    WallpaperSuccessTask(ChangeWallpaperReceiver receiver, LockScreenPage page,
            Drawable wallpaperDrawable, Drawable thumbnailDrawable, Wallpaper wallpaperInfo) {
        this.receiver = receiver;
        this.page = page;
        this.wallpaperDrawable = wallpaperDrawable;
        this.thumbnailDrawable = thumbnailDrawable;
        this.wallpaperInfo = wallpaperInfo;
    }

    @Override
    public void run() {

        Analytics.trackEvent("SetWallpaperSuccessful");

        // The Wallpaper metadata that travelled with the download reaches the page here along with
        // both drawables.
        page.setWallpaper(wallpaperDrawable, thumbnailDrawable, wallpaperInfo, false);
    }

}
