/*
 * Opens SettingsActivity on its wallpaper tab. Unlike the dial and settings items, the password
 * check happens here, after the 360 ms delay that WallpaperMenuClickListener adds. With a
 * password, the finished intent goes to WallpaperUnlockCallback and the side page is shown;
 * without one, the activity starts and the host unlocks at once.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.content.Intent;

import com.drarivo.suite.lockscreen.activity.MainTab;
import com.drarivo.suite.lockscreen.activity.SettingsActivity;
import com.drarivo.suite.lockscreen.utils.LockPolicy;
import com.drarivo.suite.lockscreen.utils.TaskUtils;

class OpenWallpaperRunnable implements Runnable {

    final WallpaperMenuClickListener owner;

    OpenWallpaperRunnable(WallpaperMenuClickListener owner) {

        this.owner = owner;
    }

    @Override
    public void run() {

        Intent toWallpaperIntent = new Intent(owner.owner.getContext(), SettingsActivity.class);
        toWallpaperIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        toWallpaperIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // MainTab.Wallpaper is put under the extra_action_show_fragment key.
        toWallpaperIntent.putExtra("extra_action_show_fragment", MainTab.Wallpaper);

        TaskUtils.addTaskFlagIfNeeded(owner.owner.getContext(), toWallpaperIntent);

        // The intent is fully built before this branch, so both paths launch the same intent.
        if(LockPolicy.needsPassword()) {
            owner.owner.wasSwiped = true;
            owner.owner.notificationCard = new WallpaperUnlockCallback(this, toWallpaperIntent);
            owner.owner.unlockSwipeView.showSidePage();
        } else {
            owner.owner.getContext().startActivity(toWallpaperIntent);
            owner.owner.getHost().unlockScreen();
        }
    }
}
