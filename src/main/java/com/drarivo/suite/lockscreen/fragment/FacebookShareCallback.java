/*
 * Receives the outcome of a Facebook share dialog for SettingsFragment. Neither an error nor
 * completion shows a message or changes any state, even when the active session is open.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.os.Bundle;

import com.facebook.Session;
import com.facebook.widget.FacebookDialog.Callback;
import com.facebook.widget.FacebookDialog.PendingCall;

final class FacebookShareCallback implements Callback {
    final SettingsFragment fragment;

    FacebookShareCallback(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(PendingCall pendingCall, Exception error, Bundle data) {
    }

    @Override
    public void onComplete(PendingCall pendingCall, Bundle data) {
        if (Session.getActiveSession() != null && Session.getActiveSession().isOpened()) {
        }
    }
}
