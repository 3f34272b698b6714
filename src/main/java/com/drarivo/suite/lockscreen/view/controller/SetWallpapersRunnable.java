/*
 * Passes a plain and a blurred drawable to the page's setWallpaper, together with the wallpaper
 * record the page already holds and false as the last argument. It reaches the page through
 * LoadWallpaperRunnable's owner.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.graphics.drawable.Drawable;

class SetWallpapersRunnable implements Runnable {

    final LoadWallpaperRunnable owner;

    final Drawable originDrawable;

    final Drawable blurDrawable;

    SetWallpapersRunnable(LoadWallpaperRunnable owner, Drawable originDrawable, Drawable blurDrawable) {

        this.owner = owner;
        this.originDrawable = originDrawable;
        this.blurDrawable = blurDrawable;
    }

    @Override
    public void run() {

        owner.owner.setWallpaper(originDrawable, blurDrawable, owner.owner.wallpaperInfo, false);
    }
}
