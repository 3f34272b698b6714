/*
 * Merges a fetched page into the controller's list on the handler, then records the last item's
 * publish time as the paging cursor.
 */
package com.drarivo.suite.lockscreen.view.controller;

import java.util.Date;
import java.util.List;

import com.drarivo.suite.lockscreen.model.Wallpaper;
import com.drarivo.suite.lockscreen.utils.DateUtils;

class AddWallpapersTask implements Runnable {
    final WallpaperPageCallback loadCallback;
    final List wallpapers;

    AddWallpapersTask(WallpaperPageCallback loadCallback, List wallpapers) {
        this.loadCallback = loadCallback;
        this.wallpapers = wallpapers;
    }

    public void run() {
        // Page 0 is a fresh refresh, so it replaces the old items; any other page is appended.
        if (this.loadCallback.page == 0L) {
            this.loadCallback.owner.wallpapers.clear();
        }
        this.loadCallback.owner.wallpapers.addAll(this.wallpapers);
        this.loadCallback.owner.adapter.notifyDataSetChanged();

        // Change last date
        Date date = DateUtils
                .parseDate(((Wallpaper) this.loadCallback.owner.wallpapers.get(this.loadCallback.owner.wallpapers.size() - 1))
                        .getPubTime());
        // This relies on the list being non-empty after the add, since it reads the element at
        // size minus one. The value is stored in milliseconds, and loadWallpapers divides by 1000.
        this.loadCallback.owner.lastDate = date.getTime();

        this.loadCallback.owner.listView.j();
    }
}
