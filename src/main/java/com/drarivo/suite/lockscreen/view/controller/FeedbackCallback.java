/*
 * Unlock callback for the feedback button when a password is required. After a successful unlock
 * it opens the feedback conversation screen and unlocks the host. On cancel it closes the popup
 * and restores the wallpaper page's focus and swipe offset.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.content.Intent;

import com.garvinex.common.feedback.ConversationActivity;
import com.drarivo.suite.lockscreen.utils.TaskUtils;

class FeedbackCallback implements UnlockCallback {
    final FeedbackClickListener clickListener;

    FeedbackCallback(FeedbackClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void onUnlocked() {
        // Uses the same flags and task check as the no-password branch of the click listener, so
        // both paths launch the activity the same way.
        Intent intent = new Intent(clickListener.controller.getContext(), ConversationActivity.class);
        intent.addFlags(268435456);
        intent.addFlags(0x10000);
        TaskUtils.addTaskFlagIfNeeded(clickListener.controller.getContext(), intent);
        clickListener.controller.getContext().startActivity(intent);
        clickListener.controller.getHost().unlockScreen();
    }

    public void onCancelled() {
        // Clearing the flag lets the next side-page open hide this page again.
        clickListener.controller.popupShowing = false;
        clickListener.controller.wallpaperView.requestFocus();
        clickListener.controller.swipeView.resetOffset();
        clickListener.controller.popup.hide();
    }
}
