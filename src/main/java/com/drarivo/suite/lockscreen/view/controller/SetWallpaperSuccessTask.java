/*
 * UI-thread finish for a wallpaper loaded from cache. It passes the original and blurred drawables
 * to the registered lock-screen page and stores a row to scroll back to. It then clears the
 * loading tag, re-enables the buttons and shows the side page.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.graphics.drawable.Drawable;
import android.widget.ListView;

import com.drarivo.suite.lockscreen.utils.Analytics;

class SetWallpaperSuccessTask implements Runnable {
    final LoadWallpaperTask loader;
    final Drawable drawable;
    final Drawable resizedDrawable;

    SetWallpaperSuccessTask(LoadWallpaperTask loader, Drawable drawable, Drawable resizedDrawable) {
        this.loader = loader;
        this.drawable = drawable;
        this.resizedDrawable = resizedDrawable;
    }

    public void run() {
        LockScreenPage lockScreenPage = (LockScreenPage) this.loader.controller.getHost().getViews().get(LockScreenPage.class.getName());
        if (lockScreenPage != null) { // LockScreenPage is registered with the host
            Analytics.trackEvent("SetWallpaperSuccessful");
            // A nonzero value here survives hide, which keeps it instead of the first visible row.
            // The next show then scrolls to it and resets it to 0.
            this.loader.controller.scrollPosition = this.loader.controller.wallpapers.indexOf(this.loader.wallpaper) / 2 + ((ListView) this.loader.controller.listView.getRefreshableView()).getHeaderViewsCount();
            lockScreenPage.setWallpaper(this.drawable, this.resizedDrawable, this.loader.wallpaper, true);
        }

        // Reset state
        this.loader.controller.adapter.setLoadingTag("", this.loader.controller.listView);
        this.loader.controller.setButtonsEnabled(true);
        this.loader.controller.swipeView.showSidePage();
    }
}
