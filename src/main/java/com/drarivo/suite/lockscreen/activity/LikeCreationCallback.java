package com.drarivo.suite.lockscreen.activity;

import com.facebook.internal.LikeActionController;

/**
 * Receives the like controller for the page FacebookLikeShareActivity likes, unless the activity
 * has released it (cancel) in the meantime.
 */
final class LikeCreationCallback implements LikeActionController.CreationCallback {
    final FacebookLikeShareActivity activity;
    private boolean cancelled;

    LikeCreationCallback(FacebookLikeShareActivity activity) {
        this.activity = activity;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void onComplete(LikeActionController controller) {
        if (cancelled) {
            return;
        }
        activity.likeControllerCallback = null;
        activity.registerLikeReceiver(controller);
    }
}
