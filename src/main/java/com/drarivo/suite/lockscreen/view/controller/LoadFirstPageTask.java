/*
 * Background step on the controller's serial executor. When the list is empty, it reads the first
 * 20 stored wallpapers and sets the paging cursor from the last one. It then posts UI work to add
 * them and to check whether a new day needs a network refresh.
 */
package com.drarivo.suite.lockscreen.view.controller;

import java.util.Date;
import java.util.List;

import com.drarivo.suite.lockscreen.model.Wallpaper;
import com.drarivo.suite.lockscreen.utils.DateUtils;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;

class LoadFirstPageTask implements Runnable {
    final WallpaperViewController controller;

    LoadFirstPageTask(WallpaperViewController controller) {
        this.controller = controller;
    }

    public void run() {
        if (this.controller.wallpapers.size() == 0) {
            // Starts at 0 and asks for 20 items, the same page size the network request uses.
            List list = SettingsHelper.queryWallpapers(0L, 20);
            if (list.size() > 0) {
                Date date = DateUtils.parseDate(((Wallpaper) list.get(list.size() - 1)).getPubTime());
                // lastDate is set here, off the UI thread, before the add task is posted.
                this.controller.lastDate = date.getTime();
            }
            this.controller.getHandler().post(new AddFirstPageTask(this, list));
        }
        // Posted whether or not the list was empty, so every fetch runs the new-day check.
        this.controller.getHandler().post(new RefreshCheckTask(this));
    }
}
