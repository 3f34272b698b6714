/*
 * Click handler for the left cell of a picture-grid row; it passes that cell's wallpaper to the
 * grid adapter's listener.
 */
package com.drarivo.suite.lockscreen.adapter;

import android.view.View;

import com.drarivo.suite.lockscreen.model.Wallpaper;

class LeftPictureClickListener implements View.OnClickListener {
    final Wallpaper picture;
    final PictureGridAdapter adapter;

    LeftPictureClickListener(PictureGridAdapter adapter, Wallpaper picture) {
        this.adapter = adapter;
        this.picture = picture;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so one set after binding still gets the click; with
        // none set the click is ignored.
        if (adapter.listener != null)
            adapter.listener.onPictureClick(picture);
    }
}
