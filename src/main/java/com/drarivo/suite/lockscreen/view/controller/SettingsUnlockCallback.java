/*
 * Completes the settings request once the side-page unlock finishes. onUnlocked builds and starts
 * the same SettingsActivity intent as OpenSettingsRunnable, then unlocks the host. onCancelled
 * undoes SettingsMenuClickListener's setup: it clears wasSwiped, returns focus to the root view,
 * slides back to the center page and relocks the host.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.content.Intent;

import com.drarivo.suite.lockscreen.activity.SettingsActivity;
import com.drarivo.suite.lockscreen.utils.TaskUtils;

class SettingsUnlockCallback implements UnlockCallback {

    final SettingsMenuClickListener owner;

    SettingsUnlockCallback(SettingsMenuClickListener owner) {

        this.owner = owner;
    }

    @Override
    public void onUnlocked() {
        Intent toSettingsIntent = new Intent(owner.owner.getContext(), SettingsActivity.class);
        toSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        toSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        TaskUtils.addTaskFlagIfNeeded(owner.owner.getContext(), toSettingsIntent);

        owner.owner.getContext().startActivity(toSettingsIntent);
        owner.owner.getHost().unlockScreen();
    }

    @Override
    public void onCancelled() {
        owner.owner.wasSwiped = false;
        owner.owner.rootView.requestFocus();
        owner.owner.unlockSwipeView.showCenterPage();
        // Unlike WallpaperUnlockCallback, this relocks the host whatever its current state.
        owner.owner.getHost().setLocked(true);
    }
}
