/*
 * Opens the dialer and then unlocks the host. DialMenuClickListener posts it with a 360 ms delay
 * when no password is needed, and DialUnlockCallback runs the same steps after an unlock.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.content.Intent;

import com.drarivo.suite.lockscreen.utils.TaskUtils;

class OpenDialRunnable implements Runnable {

    final DialMenuClickListener owner;

    OpenDialRunnable(DialMenuClickListener owner) {

        this.owner = owner;
    }

    @Override
    public void run() {

        Intent dial = new Intent(Intent.ACTION_DIAL);
        dial.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dial.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        // TaskUtils sees the intent after both flags are set and before it is launched.
        TaskUtils.addTaskFlagIfNeeded(owner.owner.getContext(), dial);

        owner.owner.getContext().startActivity(dial);
        owner.owner.getHost().unlockScreen();
    }
}
