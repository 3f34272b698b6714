/*
 * Callback that receives the wallpaper whose grid cell the user tapped.
 */
package com.drarivo.suite.lockscreen.adapter;

import com.drarivo.suite.lockscreen.model.Wallpaper;

public interface PictureClickListener {
    void onPictureClick(Wallpaper picture);
}
