/*
 * UI-thread finish for a newly downloaded wallpaper. It hands the original and blurred drawables
 * to the registered lock-screen page and records the list row to return to. It then clears the
 * loading state and returns to the side page. It matches SetWallpaperSuccessTask but is driven by
 * the download callback.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ListView;

import com.drarivo.suite.lockscreen.utils.Analytics;

class SetBitmapWallpaperSuccessTask implements Runnable {
    final WallpaperDownloadCallback loader;
    final BitmapDrawable drawable;
    final Drawable resizedDrawable;

    SetBitmapWallpaperSuccessTask(WallpaperDownloadCallback loader, BitmapDrawable drawable, Drawable resizedDrawable) {
        this.loader = loader;
        this.drawable = drawable;
        this.resizedDrawable = resizedDrawable;
    }

    public void run() {
        LockScreenPage lockScreenPage = (LockScreenPage) this.loader.controller.getHost().getViews().get(LockScreenPage.class.getName());
        if (lockScreenPage != null) { // LockScreenPage is registered with the host
            Analytics.trackEvent("SetWallpaperSuccessful");
            // The item index is halved and offset by the header count. For example, item 7 with
            // one header gives 3 + 1 = 4. If the item is gone, indexOf returns -1, and -1 / 2 is 0
            // in integer division.
            this.loader.controller.scrollPosition = this.loader.controller.wallpapers.indexOf(this.loader.wallpaper) / 2 + ((ListView) this.loader.controller.listView.getRefreshableView()).getHeaderViewsCount();
            lockScreenPage.setWallpaper(this.drawable, this.resizedDrawable, this.loader.wallpaper, true);
        }

        // Reset state
        this.loader.controller.adapter.setLoadingTag("", this.loader.controller.listView);
        this.loader.controller.setButtonsEnabled(true);
        this.loader.controller.swipeView.showSidePage();
    }
}
