/*
 * Finishes the wallpaper request after the unlock side page. On success it starts the intent
 * prepared by OpenWallpaperRunnable and unlocks the host; on cancel it returns the page to its
 * center state.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.content.Intent;

import com.drarivo.suite.lockscreen.LockState;

class WallpaperUnlockCallback implements UnlockCallback {

    final OpenWallpaperRunnable owner;

    final Intent launchIntent;

    WallpaperUnlockCallback(OpenWallpaperRunnable owner, Intent launchIntent) {

        this.owner = owner;
        this.launchIntent = launchIntent;
    }

    @Override
    public void onUnlocked() {
        owner.owner.owner.getContext().startActivity(launchIntent);
        owner.owner.owner.getHost().unlockScreen();
    }

    @Override
    public void onCancelled() {
        owner.owner.owner.wasSwiped = false;
        owner.owner.owner.rootView.requestFocus();
        owner.owner.owner.unlockSwipeView.showCenterPage();
        // The host is relocked only when it reports LOCKED, whereas the dial and settings
        // callbacks relock unconditionally.
        if(owner.owner.owner.getHost().getState()==LockState.LOCKED){
            owner.owner.owner.getHost().setLocked(true);
        }
    }
}
