package com.drarivo.suite.lockscreen.activity;

import com.facebook.Session;
import com.facebook.SessionState;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.Toaster;

/**
 * The login session FacebookLikeShareActivity opens when no native share dialog can be shown: once
 * open it shares through the feed dialog; a failed login or a close ends the share.
 */
final class FacebookSessionCallback implements Session.StatusCallback {
    final FacebookLikeShareActivity activity;

    FacebookSessionCallback(FacebookLikeShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Session session, SessionState state, Exception exception) {
        if (session != null && session.isOpened() && state == SessionState.OPENED) {
            activity.shareViaFeedDialog();
        } else if (state == SessionState.CLOSED_LOGIN_FAILED || state == SessionState.CLOSED) {
            Analytics.trackEvent("ShareFacebookFail");
            Toaster.showToast(R.string.share_fail);
            activity.finish();
        }
    }
}
