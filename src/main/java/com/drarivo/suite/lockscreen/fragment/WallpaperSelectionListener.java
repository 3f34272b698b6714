/*
 * Starts a wallpaper download on a picture click only when the adapter's loading tag is null or
 * empty, so clicks are ignored while a wallpaper is processing.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.text.TextUtils;

import com.drarivo.suite.lockscreen.adapter.PictureClickListener;
import com.drarivo.suite.lockscreen.model.Wallpaper;

class WallpaperSelectionListener
implements PictureClickListener {

    final WallpaperListFragment fragment;

    WallpaperSelectionListener(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPictureClick(Wallpaper data) {
        if (TextUtils.isEmpty(this.fragment.adapter.getLoadingTag())) {
            this.fragment.downloadWallpaper(data);
        }

    }

}
