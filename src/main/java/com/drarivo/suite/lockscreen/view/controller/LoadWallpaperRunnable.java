/*
 * Reads the selected wallpaper from settings and the cache, and hands the images to the page
 * through runnables posted on its handler. If no wallpaper is selected or its origin image is not
 * cached, the work goes to WallpaperLoader instead. Otherwise it first shows a cached
 * pre-wallpaper if there is one, then loads a blurred image and a plain one, and starts
 * ImageProcessService for any derived image still missing.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.garvinex.suite.utils.log.Logger;
import com.drarivo.suite.lockscreen.service.ImageProcessService;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.suite.lockscreen.utils.WallpaperCache;

class LoadWallpaperRunnable implements Runnable {
    final LockScreenPage owner;

    LoadWallpaperRunnable(LockScreenPage owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The result is stored on the owner, so later page code sees the wallpaper chosen here.
        owner.wallpaperInfo = SettingsStore.getSelectedWallpaper();
        if (owner.wallpaperInfo == null || !WallpaperCache.hasOriginWallpaper(owner.getContext(), owner.wallpaperInfo.getOriginUrl())) {
            owner.getHandler().post(new WallpaperLoader(this));
        } else {
            String originUrl = owner.wallpaperInfo.getOriginUrl();
            Drawable oldDrawable = WallpaperCache.getPreWallpaper(owner.getContext(), originUrl);
            if (oldDrawable != null) {
                owner.getHandler().post(new SetDrawableRunnable(this, oldDrawable));
            }
            // The start time only feeds the debug log of how many milliseconds the cache reads
            // took.
            long then = SystemClock.uptimeMillis();
            Drawable drawable;
            Drawable oneDrawable;
            boolean accelerometerEnabled = SettingsStore.isAccelerometerEnabled();
            // When the accelerometer setting is on, or no one-page blur exists yet, the full blur
            // and origin images are used; otherwise the one-page variants are used.
            if (accelerometerEnabled || !WallpaperCache.hasOneBlurWallpaper(owner.getContext(), originUrl)) {
                drawable = WallpaperCache.getBlurWallpaper(owner.getContext(), originUrl);
                oneDrawable = WallpaperCache.getOriginWallpaper(owner.getContext(), originUrl);
            } else {
                drawable = WallpaperCache.getOneBlurWallpaper(owner.getContext(), originUrl);
                oneDrawable = WallpaperCache.getOneWallpaper(owner.getContext(), originUrl);
            }
            Logger.debug("加载壁纸耗时:" + (SystemClock.uptimeMillis() - then));
            owner.getHandler().post(new SetWallpapersRunnable(this, oneDrawable, drawable));
            // With no pre-wallpaper cached but an image loaded, action 1 is requested for this
            // URL, so the next load can show a pre-wallpaper first.
            if (oldDrawable == null && oneDrawable != null) {
                Intent intent = new Intent(owner.getContext(), ImageProcessService.class);
                intent.putExtra("extra_action", 1);
                intent.putExtra("extra_image_url", originUrl);
                owner.getContext().startService(intent);
                Logger.debug("startPreImageProcess.........");
            }
            // Action 2 is requested when the one-page blur would be used (accelerometer off) but
            // does not exist yet; once it exists, later loads take the one-page branch.
            if (!accelerometerEnabled && oneDrawable != null && !WallpaperCache.hasOneBlurWallpaper(owner.getContext(), originUrl)) {
                Intent intent2 = new Intent(owner.getContext(), ImageProcessService.class);
                intent2.putExtra("extra_action", 2);
                intent2.putExtra("extra_image_url", originUrl);
                owner.getContext().startService(intent2);
                Logger.debug("startOnePageImageProcess.........");
            }
        }
    }
}
