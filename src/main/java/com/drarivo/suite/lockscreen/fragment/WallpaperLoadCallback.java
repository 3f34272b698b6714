/*
 * Runs after a wallpaper download and prepares its cached variants. When the adapter's loading tag
 * still equals this path, it reads the original drawable and creates a blurred copy, a preview,
 * and, with the accelerometer setting off, a one-page version. Each variant is created only if it
 * is not already cached. The tag is checked again before LoadSuccessRunnable is posted. A missing
 * drawable posts LoadFailureRunnable, and onFailure posts LoadCancelRunnable, all through the
 * fragment's handler.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.drarivo.suite.lockscreen.model.Wallpaper;
import com.drarivo.suite.lockscreen.utils.BlurUtils;
import com.drarivo.suite.lockscreen.utils.DownloadCallback;
import com.drarivo.suite.lockscreen.utils.SettingsHelper;
import com.drarivo.suite.lockscreen.utils.WallpaperCache;

class WallpaperLoadCallback
implements DownloadCallback {

    final WallpaperListFragment fragment;
    final String wallpaperPath;
    final Wallpaper wallpaper;

    WallpaperLoadCallback(WallpaperListFragment fragment, String wallpaperPath, Wallpaper wallpaper) {
        this.fragment = fragment;
        this.wallpaperPath = wallpaperPath;
        this.wallpaper = wallpaper;
    }

    @Override
    public void onSuccess() {
        // Sets the current thread to priority 3, below Thread.NORM_PRIORITY of 5, for the image
        // work.
        Thread.currentThread().setPriority(3);
        // When the tag no longer matches, this callback does nothing and posts nothing.
        if (this.wallpaperPath.equals(this.fragment.adapter.getLoadingTag())) {
            BitmapDrawable drawable = (BitmapDrawable) WallpaperCache.getOriginWallpaper(this.fragment.getActivity(), this.wallpaperPath);
            if (drawable != null) {
                if (!WallpaperCache.hasBlurWallpaper(this.fragment.getActivity(), this.wallpaperPath)) {
                    // The blurred bitmap is recycled right after it is saved; a null result skips
                    // saving and leaves no blur cached.
                    Bitmap bitmap = BlurUtils.blurScaled(this.fragment.getActivity(), drawable.getBitmap());
                    if (bitmap != null) {
                        WallpaperCache.saveBlurWallpaper(this.fragment.getActivity(), this.wallpaperPath, bitmap);
                        bitmap.recycle();
                    }
                }
                if(!WallpaperCache.hasPreWallpaper(this.fragment.getActivity(), this.wallpaperPath)){
                    WallpaperCache.generatePreWallpaper(this.fragment.getActivity(), this.wallpaperPath, drawable);
                }
                if (!SettingsHelper.isAccelerometerStatus() && !WallpaperCache.hasOneWallpaper(this.fragment.getActivity(),this.wallpaperPath)) {
                    WallpaperCache.generateOnePageWallpaper(this.fragment.getActivity(), this.wallpaperPath, drawable);
                }

                // Only requests a collection and finalization after the bitmap work; the JVM may
                // ignore the request.
                System.gc();
                System.runFinalization();

                // Second check: if another path became the loading tag during the work, no success
                // is posted and the tag is left as it is.
                if (this.wallpaperPath.equals(this.fragment.adapter.getLoadingTag())) {
                    this.fragment.getHandler().post(new LoadSuccessRunnable(this));
                }
            } else {
                this.fragment.getHandler().post(new LoadFailureRunnable(this));
            }
        }
    }

    @Override
    public void onFailure() {
        // A failed download posts a cancel, which resets the loading tag like LoadFailureRunnable
        // but logs no event.
        this.fragment.getHandler().post(new LoadCancelRunnable(this));
    }

}
