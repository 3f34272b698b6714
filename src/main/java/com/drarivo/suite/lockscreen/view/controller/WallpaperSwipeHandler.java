/*
 * Reacts to swipes of the wallpaper page. As the drag offset grows it fades the list, header and
 * background. When the side page opens it hides the page, unless a popup caused the open. The
 * other callbacks do nothing.
 */
package com.drarivo.suite.lockscreen.view.controller;

import com.drarivo.suite.lockscreen.view.custom.SwipeCallback;

class WallpaperSwipeHandler implements SwipeCallback {
    final WallpaperViewController controller;

    WallpaperSwipeHandler(WallpaperViewController controller) {
        this.controller = controller;
    }

    public void onDragStarted() {

    }

    public void onClosed() {

    }

    public void onProgress(float offset) {
        if (offset < 0f) {
            offset = 0f;
        }
        // The list fades at 1.5 per unit of offset and the header at 2. For example, offset 0.3
        // gives list 0.55 and header 0.4. From 0.5 on, the header and background are fully
        // transparent.
        float listAlpha = Math.max(0f, Math.min(1f, 1f - 1.5f * Math.abs(offset)));
        float headerAlpha = Math.max(0f, Math.min(1f, 1f - 2f * Math.abs(offset)));
        controller.listView.setAlpha(listAlpha);
        controller.header.setAlpha(headerAlpha);
        controller.backgroundImage.setAlpha(headerAlpha);
    }

    public void onPageSelected(int page) {

    }

    public void onScrollStarted(int i, int j) {

    }

    public void onOpened() {
        // showPopup opens the side page itself. The flag absorbs that one open, so the page stays
        // up beneath the popup.
        if (this.controller.popupShowing) {
            this.controller.popupShowing = false;
        } else {
            this.controller.hide();
        }
    }
}
