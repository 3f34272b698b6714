/*
 * Turns the native share dialog's outcome into an analytics event and a toast. Errors always count
 * as failures. A completion counts as success only when the user actually posted.
 */
package com.drarivo.suite.lockscreen.activity;

import android.os.Bundle;

import com.facebook.widget.FacebookDialog;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.Toaster;

/**
 * Result of the native share dialog FacebookLikeShareActivity presents.
 */
final class FacebookDialogCallback implements FacebookDialog.Callback {
    final FacebookLikeShareActivity activity;

    FacebookDialogCallback(FacebookLikeShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
        Analytics.trackEvent("ShareFacebookFail");
        Toaster.showToast(R.string.share_fail);
    }

    @Override
    public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
        // Other gestures, such as a cancel, complete silently, with no toast and no event.
        if ("post".equals(FacebookDialog.getNativeDialogCompletionGesture(data))) {
            Analytics.trackEvent("ShareFacebookSuccess");
            Toaster.showToast(R.string.share_succ);
        }
    }
}
