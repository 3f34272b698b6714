/*
 * Runs once the unlock side page opened by DialMenuClickListener finishes. On success it starts
 * the dialer as a new task and unlocks the host; on cancel it returns to the center page and
 * relocks.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.content.Intent;

import com.drarivo.suite.lockscreen.utils.TaskUtils;

class DialUnlockCallback implements UnlockCallback {

    final DialMenuClickListener owner;

    DialUnlockCallback(DialMenuClickListener owner) {

        this.owner = owner;
    }

    @Override
    public void onUnlocked() {

        Intent dial = new Intent(Intent.ACTION_DIAL);
        dial.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dial.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        TaskUtils.addTaskFlagIfNeeded(owner.owner.getContext(), dial);

        owner.owner.getContext().startActivity(dial);
        owner.owner.getHost().unlockScreen();
    }

    @Override
    public void onCancelled() {
        // Clearing wasSwiped undoes the flag that DialMenuClickListener set before showing the
        // side page.
        owner.owner.wasSwiped = false;
        owner.owner.rootView.requestFocus();
        owner.owner.unlockSwipeView.showCenterPage();
        owner.owner.getHost().setLocked(true);
    }
}
