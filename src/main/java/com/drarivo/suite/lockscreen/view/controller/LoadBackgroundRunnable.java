/*
 * Prepares a wallpaper and its blurred copy off the main thread, then posts
 * ApplyBackgroundRunnable to the page's handler to display them. The plain image is the given
 * drawable or, if that is null, comes from WallpaperCache keyed by the wallpaper's origin URL. The
 * accelerometer setting picks between the origin and single-image cache variants for both the
 * plain and blurred images. The blur is the given preset, a cached copy, or a freshly blurred
 * bitmap that is then written to the cache.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.drarivo.suite.lockscreen.model.Wallpaper;
import com.drarivo.suite.lockscreen.utils.BlurUtils;
import com.drarivo.suite.lockscreen.utils.SettingsStore;
import com.drarivo.suite.lockscreen.utils.WallpaperCache;

class LoadBackgroundRunnable implements Runnable {

    final LockScreenPage owner;

    /**
     * Ready-made wallpaper image; null means it is loaded from the cache in run().
     */
    final Drawable drawable;

    final Wallpaper wallpaperInfo;

    /**
     * Ready-made blurred image; when it is non-null, no blur lookup or computation happens.
     */
    final Drawable presetDrawable;

    /**
     * Forwarded through this object to ApplyBackgroundRunnable, which uses it to decide whether to
     * save the manual wallpaper date.
     */
    final boolean shouldSaveDate;

    LoadBackgroundRunnable(LockScreenPage owner, Drawable drawable, Wallpaper wallpaper, Drawable presetDrawables, boolean shouldSaveDate) {

        this.owner = owner;
        this.drawable = drawable;
        this.wallpaperInfo = wallpaper;
        this.presetDrawable = presetDrawables;
        this.shouldSaveDate = shouldSaveDate;
    }

    @Override
    public void run() {

        Drawable drawable = this.drawable;
        Drawable blurDrawable;
        // The setting is read once, so the plain and blurred lookups below use the same cache
        // variant.
        boolean isFloating = SettingsStore.isAccelerometerEnabled();
        if(drawable == null) {
            if(isFloating) {
                drawable = WallpaperCache.getOriginWallpaper(owner.getContext(), wallpaperInfo.getOriginUrl());
            } else {
                drawable = WallpaperCache.getOneWallpaper(owner.getContext(), wallpaperInfo.getOriginUrl());
            }
        }
        // If neither the given drawable nor the cache yields an image, nothing is posted and the
        // current wallpaper stays on screen.
        if(drawable != null) {
            if (presetDrawable == null) {
                // Use the cached blurred copy, or blur the wallpaper now and cache the result
                if(isFloating) {
                    if(WallpaperCache.hasBlurWallpaper(owner.getContext(), wallpaperInfo.getOriginUrl())) {
                        blurDrawable = WallpaperCache.getBlurWallpaper(owner.getContext(), wallpaperInfo.getOriginUrl());
                    } else {
                        // The plain drawable must be a BitmapDrawable here, because its bitmap is
                        // what gets blurred.
                        blurDrawable = new BitmapDrawable(owner.getContext().getResources(), BlurUtils.blurScaled(owner.getContext(), ((BitmapDrawable) drawable).getBitmap()));
                        // Only a non-null blurred bitmap is written to the cache, so a failed blur
                        // leaves no cache entry behind.
                        if(((BitmapDrawable) blurDrawable).getBitmap() != null) {
                            WallpaperCache.saveBlurWallpaper(owner.getContext(), wallpaperInfo.getOriginUrl(), ((BitmapDrawable) blurDrawable).getBitmap());
                        }
                    }
                } else {
                    if(WallpaperCache.hasOneBlurWallpaper(owner.getContext(), wallpaperInfo.getOriginUrl())) {
                        blurDrawable = WallpaperCache.getOneBlurWallpaper(owner.getContext(), wallpaperInfo.getOriginUrl());
                    } else {
                        blurDrawable = new BitmapDrawable(owner.getContext().getResources(), BlurUtils.blurScaled(owner.getContext(), ((BitmapDrawable) drawable).getBitmap()));
                        if(((BitmapDrawable) blurDrawable).getBitmap() != null) {
                            // Same caching rule as the floating branch, using the single-image
                            // blur entry.
                            WallpaperCache.saveOneBlurWallpaper(owner.getContext(), wallpaperInfo.getOriginUrl(), ((BitmapDrawable) blurDrawable).getBitmap());
                        }
                    }
                }
            } else {
                blurDrawable = presetDrawable;
            }
            // Views are changed only by ApplyBackgroundRunnable, which runs on the handler's
            // thread.
            owner.getHandler().post(new ApplyBackgroundRunnable(this, drawable, blurDrawable));
        }
    }
}
