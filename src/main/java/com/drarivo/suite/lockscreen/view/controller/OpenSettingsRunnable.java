/*
 * Launches SettingsActivity as a new task without animation, then unlocks the host.
 * SettingsMenuClickListener posts it after 360 ms when no password is required, and
 * SettingsUnlockCallback repeats the same steps after a successful unlock.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.content.Intent;

import com.drarivo.suite.lockscreen.activity.SettingsActivity;
import com.drarivo.suite.lockscreen.utils.TaskUtils;

class OpenSettingsRunnable implements Runnable {

    final SettingsMenuClickListener owner;

    OpenSettingsRunnable(SettingsMenuClickListener owner) {

        this.owner = owner;
    }

    @Override
    public void run() {

        Intent toSettingsIntent = new Intent(owner.owner.getContext(), SettingsActivity.class);
        toSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        toSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        TaskUtils.addTaskFlagIfNeeded(owner.owner.getContext(), toSettingsIntent);

        // The activity is started before the host is unlocked.
        owner.owner.getContext().startActivity(toSettingsIntent);
        owner.owner.getHost().unlockScreen();
    }
}
