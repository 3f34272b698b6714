/*
 * Restores the bundled default wallpaper. It decodes a plain and a blurred JPEG from the app
 * assets into the page's two wallpaper views, choosing full or small files by screen width. It
 * then rewrites the page's wallpaperInfo to describe that local image.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.content.res.AssetManager;

import com.drarivo.suite.lockscreen.model.Wallpaper;
import com.drarivo.suite.lockscreen.utils.BitmapUtils;

class WallpaperLoader implements Runnable {

    final LoadWallpaperRunnable owner;

    WallpaperLoader(LoadWallpaperRunnable owner) {

        this.owner = owner;
    }

    @Override
    public void run() {
        // Any decode or view failure, including Errors such as OutOfMemoryError, is caught and
        // printed, so the record reset below still runs.
        try {
            AssetManager assetManager = owner.owner.getContext().getAssets();

            // Screens wider than 720px get the full-size bundled wallpapers
            int screenWidth = owner.owner.getContext().getResources().getDisplayMetrics().widthPixels;
            // Example: a 1080 px wide screen loads the full files, while a screen exactly 720 px
            // wide loads the small ones.
            if(screenWidth > 720) {
                owner.owner.wallpaperImage.setImageBitmap(BitmapUtils.decodeAsset(assetManager, "images/wallpaper_origin.jpg"));
                owner.owner.wallpaperBlurImage.setImageBitmap(BitmapUtils.decodeAsset(assetManager, "images/wallpaper_blur.jpg"));
            } else {
                owner.owner.wallpaperImage.setImageBitmap(BitmapUtils.decodeAsset(assetManager, "images/wallpaper_origin_small.jpg"));
                owner.owner.wallpaperBlurImage.setImageBitmap(BitmapUtils.decodeAsset(assetManager, "images/wallpaper_blur_small.jpg"));
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        // A missing record is created. An existing record is reused, and its custom description is
        // cleared only when its origin was not already local.
        if(owner.owner.wallpaperInfo == null) {
            owner.owner.wallpaperInfo = new Wallpaper();
            owner.owner.wallpaperInfo.setOriginUrl("local");
        } else {
            if(!"local".equals(owner.owner.wallpaperInfo.getOriginUrl())) {
                owner.owner.wallpaperInfo.setDescriptionCustom("");
                owner.owner.wallpaperInfo.setOriginUrl("local");
            }
        }
        // Id 0 and an empty description are applied whichever branch ran.
        owner.owner.wallpaperInfo.setId(0L);
        owner.owner.wallpaperInfo.setDescription("");
    }
}
