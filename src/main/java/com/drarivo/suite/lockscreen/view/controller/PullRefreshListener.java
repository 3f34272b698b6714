/*
 * Pull-to-refresh listener for the wallpaper list. Its b callback loads wallpapers starting from
 * the owner's lastDate, and its a callback does nothing.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.g;
import com.handmark.pulltorefresh.library.p;

final class PullRefreshListener implements p< ListView>{

    PullRefreshListener(WallpaperViewController wallpaperViewController) {
        owner = wallpaperViewController;
    }

    public void a(g<ListView> plistview) {
    }

    public void b(g<ListView> plistview) {
        owner.loadWallpapers(owner.lastDate);
    }

    final  WallpaperViewController owner;
}
