/*
 * Handles the feedback button. It logs the click, then either asks for an unlock through the popup
 * or, when no password is needed, opens the feedback screen directly and unlocks the host.
 */
package com.drarivo.suite.lockscreen.view.controller;

import android.content.Intent;
import android.view.View;

import com.garvinex.common.feedback.ConversationActivity;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.LockPolicy;
import com.drarivo.suite.lockscreen.utils.TaskUtils;

class FeedbackClickListener implements View.OnClickListener {
    final WallpaperViewController controller;

    FeedbackClickListener(WallpaperViewController controller) {
        this.controller = controller;
    }

    public void onClick(View view) {
        Analytics.trackEvent("ClickFeedbackFromWallpaperPage");
        // With a password, the launch moves to FeedbackCallback.onUnlocked, so the activity starts
        // only after a successful unlock. A cancel starts nothing.
        if (LockPolicy.needsPassword()) {
            controller.showPopup(new FeedbackCallback(this));
        } else {
            Intent intent = new Intent(controller.getContext(), ConversationActivity.class);
            intent.addFlags(268435456);
            intent.addFlags(65536);
            TaskUtils.addTaskFlagIfNeeded(controller.getContext(), intent);
            // The activity is started from the controller's context before the host unlocks the
            // screen.
            controller.getContext().startActivity(intent);
            controller.getHost().unlockScreen();
        }
    }
}
