/*
 * On the list fragment's executor, reads up to 20 stored wallpapers when the list is empty. It
 * then posts two steps to the UI handler: one inserts the stored rows, the other may fetch a fresh
 * page.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.drarivo.suite.lockscreen.model.Wallpaper;
import com.drarivo.suite.lockscreen.utils.DateUtils;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;

import java.util.Date;
import java.util.List;

class LoadLocalWallpapersTask implements Runnable {

    final WallpaperListFragment owner;

    LoadLocalWallpapersTask(WallpaperListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.packages.size() == 0) {
            List<Wallpaper> wallpapers = SettingsHelper.queryWallpapers(0, 20);
            if (wallpapers.size() > 0) {
                // The last entry's publish time becomes lastDate, the cursor that pull-up paging
                // later passes to loadWallpapers.
                Date date = DateUtils.parseDate(wallpapers.get(wallpapers.size() - 1).getPubTime());
                owner.lastDate = date.getTime();
            }
            owner.getHandler().post(new AddLocalWallpapersTask(this, wallpapers));
        }
        owner.getHandler().post(new RefreshCheckTask(this));
    }
}
