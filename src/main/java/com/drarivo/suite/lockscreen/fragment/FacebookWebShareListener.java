/*
 * Reports the result of a Facebook web share dialog with a toast and an analytics event. Success
 * needs both no error and a post_id in the returned bundle.
 */
package com.drarivo.suite.lockscreen.fragment;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog.OnCompleteListener;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.Toaster;

final class FacebookWebShareListener implements OnCompleteListener {
    final SettingsFragment fragment;

    FacebookWebShareListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Bundle values, FacebookException error) {
        if (null == error) {
            // values is read only when error is null.
            final String postId = values.getString("post_id");
            // A dialog that completes without a post_id counts as a failure.
            if (null != postId) {
                Toaster.showToast(R.string.share_succ);
                Analytics.trackEvent("ShareFacebookSuccess");
            } else {
                Toaster.showToast(R.string.share_fail);
                Analytics.trackEvent("ShareFacebookFail");
            }
        } else {
            // A cancel and any other error end the same way, with the failure toast and
            // ShareFacebookFail.
            if (error instanceof FacebookOperationCanceledException) {
                Toaster.showToast(R.string.share_fail);
                Analytics.trackEvent("ShareFacebookFail");
            } else
            {
                Toaster.showToast(R.string.share_fail);
                Analytics.trackEvent("ShareFacebookFail");
            }
        }
    }
}
