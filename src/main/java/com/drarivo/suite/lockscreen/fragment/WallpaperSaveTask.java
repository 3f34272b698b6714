/*
 * Builds the cached variants of a wallpaper whose original is already cached. From the original
 * drawable, it creates a blurred copy, a preview, and, with the accelerometer setting off, a
 * one-page version, each only when missing. SaveSuccessRunnable is posted only if the adapter's
 * loading tag still equals this path afterwards, and a missing drawable posts SaveFailureRunnable.
 * Unlike WallpaperLoadCallback, it does not check the tag before it starts the work.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.drarivo.suite.lockscreen.model.Wallpaper;
import com.drarivo.suite.lockscreen.utils.BlurUtils;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.drarivo.suite.lockscreen.utils.WallpaperCache;

class WallpaperSaveTask
implements Runnable {

    final WallpaperListFragment fragment;
    final String wallpaperPath;
    final Wallpaper wallpaper;

    WallpaperSaveTask(WallpaperListFragment fragment, String wallpaperPath, Wallpaper wallpaper) {
        this.fragment = fragment;
        this.wallpaperPath = wallpaperPath;
        this.wallpaper = wallpaper;
    }

    @Override
    public void run() {
        // Sets the running thread to priority 3, below Thread.NORM_PRIORITY of 5.
        Thread.currentThread().setPriority(3);
        Drawable drawable = WallpaperCache.getOriginWallpaper(this.fragment.getActivity(), this.wallpaperPath);
        if (drawable != null) {
            if (!WallpaperCache.hasBlurWallpaper(this.fragment.getActivity(), this.wallpaperPath)) {
                // Casts to BitmapDrawable, so the cached original must be bitmap-backed for the
                // blur step.
                Bitmap bitmap = BlurUtils.blurScaled(this.fragment.getActivity(), ((BitmapDrawable) drawable).getBitmap());
                if (bitmap != null) {
                    WallpaperCache.saveBlurWallpaper(this.fragment.getActivity(), this.wallpaperPath, bitmap);
                    bitmap.recycle();
                }
            }
            if (!WallpaperCache.hasPreWallpaper(this.fragment.getActivity(), this.wallpaperPath)) {
                WallpaperCache.generatePreWallpaper(this.fragment.getActivity(), this.wallpaperPath, drawable);
            }
            if (!SettingsHelper.isAccelerometerStatus() && !WallpaperCache.hasOneWallpaper(this.fragment.getActivity(), this.wallpaperPath)) {
                WallpaperCache.generateOnePageWallpaper(this.fragment.getActivity(), this.wallpaperPath, drawable);
            }

            System.gc();
            System.runFinalization();

            // If the tag changed during the work, nothing is posted and the loading tag is left
            // unchanged.
            if (this.wallpaperPath.equals(this.fragment.adapter.getLoadingTag())) {
                this.fragment.getHandler().post(new SaveSuccessRunnable(this));
            }
        } else {
            this.fragment.getHandler().post(new SaveFailureRunnable(this));
        }

    }

}
