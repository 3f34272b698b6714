/*
 * Logs the wallpaper menu click and posts OpenWallpaperRunnable after 360 ms. Unlike the dial and
 * settings items, it leaves the password check to that runnable.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.View;

import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.ui.floatingactionmenu.MenuItemClickListener;

class WallpaperMenuClickListener implements MenuItemClickListener {

    final LockScreenPage owner;

    WallpaperMenuClickListener(LockScreenPage owner) {

        this.owner = owner;
    }

    @Override
    public void onMenuItemClick(View view, int position, int id) {

        Analytics.trackEvent("FloatingMenuClickWallpaper");

        owner.getHandler().postDelayed(new OpenWallpaperRunnable(this), 360);
    }
}
