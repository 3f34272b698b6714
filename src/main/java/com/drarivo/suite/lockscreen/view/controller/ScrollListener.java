/*
 * Scroll callback that makes the blurred wallpaper follow the scroll: position updates and
 * progress updates both scroll wallpaperBlurImage to the given x and y, and the fraction is
 * unused.
 */
package com.drarivo.suite.lockscreen.view.controller;

import com.drarivo.suite.lockscreen.view.custom.ScrollCallback;

class ScrollListener implements ScrollCallback {
    final LockScreenPage owner;

    ScrollListener(LockScreenPage owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollStart() {
    }

    @Override
    public void onScroll(int x, int y) {
        owner.wallpaperBlurImage.scrollTo(x, y);
    }

    @Override
    public void onScrollProgress(int x, int y, float fraction) {
        owner.wallpaperBlurImage.scrollTo(x, y);
    }
}
