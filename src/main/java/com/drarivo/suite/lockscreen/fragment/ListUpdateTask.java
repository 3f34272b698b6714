/*
 * Merges a page of wallpapers into the fragment's list. Page 0 replaces the contents and later
 * pages append to them. It then refreshes the adapter, sets lastDate from the last item's publish
 * time, and tells the pull-to-refresh view that the refresh has ended.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.model.Wallpaper;
import com.drarivo.suite.lockscreen.utils.DateUtils;

import java.util.Date;
import java.util.List;

class ListUpdateTask
implements Runnable {

    final List items;
    final WallpaperPageCallback outer;

    ListUpdateTask(final WallpaperPageCallback outer, List items) {
        this.outer = outer;
        this.items = items;
    }

    @Override
    public void run() {
        // Only page index 0 clears, so a first page replaces the list while any later page adds to
        // its end.
        if (this.outer.pageIndex == 0) {
            this.outer.wallpaperFragment.packages.clear();
        }
        this.outer.wallpaperFragment.packages.addAll(items);
        this.outer.wallpaperFragment.adapter.notifyDataSetChanged();
        // Takes the entry at size() - 1, so packages must hold at least one item here; that
        // entry's parsed publish time becomes lastDate in milliseconds.
        Wallpaper wallpaper = (Wallpaper) this.outer.wallpaperFragment.packages.get(
                this.outer.wallpaperFragment.packages.size() - 1);
        Date date = DateUtils.parseDate(wallpaper.getPubTime());
        this.outer.wallpaperFragment.lastDate = date.getTime();
        this.outer.wallpaperFragment.listView.onRefreshComplete();
    }

}
