/*
 * Reacts to Facebook session state changes for the settings share. An opened session posts the
 * feed through SettingsFragment.shareFacebookFeed, and a failed login or a closed session shows
 * the share-failed toast.
 */
package com.drarivo.suite.lockscreen.fragment;

import com.facebook.Session;
import com.facebook.SessionState;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Toaster;

final class FacebookSessionCallback implements Session.StatusCallback {

    final SettingsFragment fragment;

    FacebookSessionCallback(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Session session, SessionState state, Exception exception) {
        // Other states, such as opening, change nothing.
        if (session != null && session.isOpened() && state == SessionState.OPENED) {
            fragment.shareFacebookFeed();
        } else if (state == SessionState.CLOSED_LOGIN_FAILED || state == SessionState.CLOSED) {
            Toaster.showToast(R.string.share_fail);
        }
    }
}
