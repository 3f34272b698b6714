package com.drarivo.suite.lockscreen.activity;

/**
 * Runs once the like dialog is gone, or could not be shown: the see-through activity closes.
 */
class LikeDismissListener {
    final FacebookLikeShareActivity activity;

    LikeDismissListener(FacebookLikeShareActivity activity) {
        this.activity = activity;
    }

    public void onDismiss() {
        activity.finish();
    }
}
