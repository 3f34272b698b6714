/*
 * Unlock callback used after a long press of the power key. A successful unlock unlocks the host.
 * A cancel clears popupShowing, refocuses the wallpaper view and resets the swipe offset.
 */
package com.drarivo.suite.lockscreen.view.controller;

class PowerKeyCallback implements UnlockCallback {
    final WallpaperViewController controller;

    PowerKeyCallback(WallpaperViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onUnlocked() {
        controller.getHost().unlockScreen();
    }

    @Override
    public void onCancelled() {
        controller.popupShowing = false;
        controller.wallpaperView.requestFocus();
        controller.swipeView.resetOffset();
    }
}
