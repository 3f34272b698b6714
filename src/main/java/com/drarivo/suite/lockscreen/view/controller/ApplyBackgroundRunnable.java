/*
 * Applies a wallpaper that LoadBackgroundRunnable prepared off the main thread. It is posted to
 * the page's handler, sets the plain and blurred images, and records the chosen wallpaper both on
 * the page and in settings.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.graphics.drawable.Drawable;

import com.drarivo.suite.lockscreen.utils.SettingsStore;

import java.util.Calendar;

class ApplyBackgroundRunnable implements Runnable {

    final LoadBackgroundRunnable owner;

    final Drawable drawable;

    final Drawable blurDrawable;

    ApplyBackgroundRunnable(LoadBackgroundRunnable owner, Drawable drawable, Drawable blurDrawable) {

        this.owner = owner;
        this.drawable = drawable;
        this.blurDrawable = blurDrawable;
    }

    @Override
    public void run() {

        owner.owner.wallpaperImage.setImageDrawable(drawable);
        owner.owner.wallpaperBlurImage.setImageDrawable(blurDrawable);
        owner.owner.wallpaperInfo = owner.wallpaperInfo;

        owner.owner.alignWallpapers();
        SettingsStore.saveSelectedWallpaper(owner.wallpaperInfo);

        // shouldSaveDate comes from the loader's constructor; when it is false, the stored manual
        // wallpaper date is left as it was.
        if(owner.shouldSaveDate) {
            SettingsStore.saveManualWallpaperDate(Calendar.getInstance().getTime());
        }
    }
}
