/*
 * Sets a drawable on the page's plain wallpaper view only and leaves the blurred view as it is; it
 * reaches the page through LoadWallpaperRunnable's owner.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.graphics.drawable.Drawable;

class SetDrawableRunnable implements Runnable {

    final LoadWallpaperRunnable owner;

    final Drawable drawable;

    SetDrawableRunnable(LoadWallpaperRunnable owner, Drawable drawable) {

        this.owner = owner;
        this.drawable = drawable;
    }

    @Override
    public void run() {
        owner.owner.wallpaperImage.setImageDrawable(drawable);
    }
}
