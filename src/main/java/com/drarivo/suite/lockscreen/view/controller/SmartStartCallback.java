/*
 * Page listener for the smart-start panel. When the panel reports a page shown, it restores the
 * locked lock-screen state: focus goes to the root view, the host is locked again, the content
 * panel is told the screen is on, and container2 fades in over 260 ms.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.view.View;

import com.drarivo.suite.lockscreen.animation.ViewAnimations;

class SmartStartCallback implements PageListener {
    final SmartStartClickListener owner;

    SmartStartCallback(SmartStartClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onPageShown(View child) {
        owner.owner.rootView.requestFocus();
        owner.owner.getHost().setLocked(true);
        owner.owner.contentPanel.onScreenOn();
        ViewAnimations.fadeInWithListener(owner.owner.container2, 260, null);
        // The blur wallpaper fades out only while swipeHintShown is clear, the same flag
        // AdapterStateObserver sets while notifications are listed.
        if (!owner.owner.swipeHintShown) {
            ViewAnimations.fadeOutWithListener(owner.owner.wallpaperBlurImage, 260, null);
        }
    }

    @Override
    public void onPageHidden(View child) {
    }
}
