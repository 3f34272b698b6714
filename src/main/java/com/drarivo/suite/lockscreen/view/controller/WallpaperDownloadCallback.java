/*
 * Receives the result of downloading a wallpaper's original into the cache. On success, if the
 * user is still waiting for this URL, it reads the original back, reuses or computes and caches
 * the blurred copy, and posts SetBitmapWallpaperSuccessTask. An unreadable original posts
 * LoadBitmapFailedTask, and a failed download posts DownloadErrorTask. Every UI change goes
 * through the controller's handler.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.drarivo.suite.lockscreen.model.Wallpaper;
import com.drarivo.suite.lockscreen.utils.BlurUtils;
import com.drarivo.suite.lockscreen.utils.DownloadCallback;
import com.drarivo.suite.lockscreen.utils.WallpaperCache;

class WallpaperDownloadCallback implements DownloadCallback {
    final WallpaperViewController controller;
    final String url;
    final Wallpaper wallpaper;

    WallpaperDownloadCallback(WallpaperViewController controller, String url, Wallpaper wallpaper) {
        this.controller = controller;
        this.url = url;
        this.wallpaper = wallpaper;
    }

    public void onSuccess() {
        // Sets the calling thread to priority 3, below Java's normal 5, before decoding and
        // blurring. Whichever thread the downloader calls back on keeps this priority afterwards.
        Thread.currentThread().setPriority(3);

        // Checked before reading the cache, so a result for a URL the user is no longer waiting on
        // does no decoding. In that case nothing is posted and no state is reset here.
        if (this.url.equals(this.controller.adapter.getLoadingTag())) {

            //Origin wallpaper has been cached, prepare blur wallpaper now
            BitmapDrawable origin = (BitmapDrawable)WallpaperCache.getOriginWallpaper(this.controller.getContext(), this.url);
            if (origin != null) {
                Drawable blur = null;

                //Use cached blur wallpaper
                if (WallpaperCache.hasBlurWallpaper(this.controller.getContext(), this.url)) {
                    blur = WallpaperCache.getBlurWallpaper(this.controller.getContext(), this.url);
                }
                //Compute blur wallpaper
                else {
                    Bitmap bitmap = BlurUtils.blurScaled(this.controller.getContext(), origin.getBitmap());
                    // A null blur is tolerated: the success task still gets the original, with
                    // null as the blurred drawable.
                    if (bitmap != null) {
                        WallpaperCache.saveBlurWallpaper(this.controller.getContext(), this.url, bitmap);
                        blur = new BitmapDrawable(this.controller.getContext().getResources(), bitmap);
                    }
                }

                //If still loading url, set wallpaper
                if (this.url.equals(this.controller.adapter.getLoadingTag())) {
                    this.controller.getHandler().post(new SetBitmapWallpaperSuccessTask(this, origin, blur));
                }
            }
            //Origin wallpaper unavailable, handle the error
            else {
                this.controller.getHandler().post(new LoadBitmapFailedTask(this));
            }
        }
    }

    /**
     * May run on a background thread, so the reset is posted to the handler.
     */
    public void onFailure() {
        this.controller.getHandler().post(new DownloadErrorTask(this));
    }
}
