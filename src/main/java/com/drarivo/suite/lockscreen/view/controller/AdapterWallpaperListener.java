/*
 * Starts applying a tapped wallpaper, but only when the adapter's loading tag is empty, meaning no
 * other wallpaper is being loaded.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.text.TextUtils;

import com.drarivo.suite.lockscreen.adapter.PictureClickListener;
import com.drarivo.suite.lockscreen.model.Wallpaper;

class AdapterWallpaperListener implements PictureClickListener {
    final WallpaperViewController controller;

    AdapterWallpaperListener(WallpaperViewController controller) {
        this.controller = controller;
    }

    public void onPictureClick(Wallpaper wallpaper) {
        // A null or empty tag means idle. While a URL is set, taps are ignored. The buttons are
        // disabled before the apply starts.
        if (TextUtils.isEmpty(controller.adapter.getLoadingTag())) {
            controller.setButtonsEnabled(false);
            controller.applyWallpaper(wallpaper);
        }
    }
}
