/*
 * Background job for a wallpaper whose original is already cached. It loads the original, then
 * reuses or builds its blurred copy. It posts the pair to the UI only if the user is still waiting
 * for this same URL. If the original cannot be read, the failure task is posted instead.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.drarivo.suite.lockscreen.model.Wallpaper;
import com.drarivo.suite.lockscreen.utils.BlurUtils;
import com.drarivo.suite.lockscreen.utils.WallpaperCache;

class LoadWallpaperTask implements Runnable {
    final WallpaperViewController controller;
    final String url;
    final Wallpaper wallpaper;

    LoadWallpaperTask(WallpaperViewController controller, String url, Wallpaper wallpaper) {
        this.controller = controller;
        this.url = url;
        this.wallpaper = wallpaper;
    }

    public void run() {
        // Prepare drawables
        Thread.currentThread().setPriority(3);
        // Priority 3 is below Java's normal priority of 5, so the decode and blur run at lower
        // priority on this executor thread.
        Drawable origin = WallpaperCache.getOriginWallpaper(this.controller.getContext(), this.url);

        if (origin != null) {
            Drawable blur = null;

            // Use cached blur wallpaper
            if (WallpaperCache.hasBlurWallpaper(this.controller.getContext(), this.url)) {
                blur = WallpaperCache.getBlurWallpaper(this.controller.getContext(), this.url);
            } else { // Compute blur wallpaper
                // The cast requires the cache to return a BitmapDrawable. If blurring yields null,
                // blur stays null and is still passed on with the original.
                Bitmap bitmap = BlurUtils.blurScaled(this.controller.getContext(), ((BitmapDrawable) origin).getBitmap());

                if (bitmap != null) {
                    // Saving the blur means the next apply of this URL takes the cached branch.
                    WallpaperCache
                            .saveBlurWallpaper(this.controller.getContext(), this.url, bitmap);
                    blur = new BitmapDrawable(this.controller.getContext().getResources(),
                            bitmap);
                }
            }

            // If still loading url, set wallpaper
            if (this.url.equals(this.controller.adapter.getLoadingTag())) {
                this.controller.getHandler().post(new SetWallpaperSuccessTask(this, origin, blur));
            }
        } else {
            // Origin wallpaper unavailable, handle the error
            this.controller.getHandler().post(new LoadWallpaperFailedTask(this));
        }
    }
}
