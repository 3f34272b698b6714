package com.drarivo.suite.lockscreen.activity;

import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.widget.WebDialog;
import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Analytics;
import com.drarivo.suite.lockscreen.utils.Toaster;

/**
 * End of the web feed share: a post id means shared; an error or cancel means failed. Either way
 * the activity finishes.
 */
final class FacebookShareCompleteListener implements WebDialog.OnCompleteListener {
    final FacebookLikeShareActivity activity;

    FacebookShareCompleteListener(FacebookLikeShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Bundle values, FacebookException error) {
        if (error == null && values != null && values.getString("post_id") != null) {
            Toaster.showToast(R.string.share_succ);
            Analytics.trackEvent("ShareFacebookSuccess");
        } else {
            Toaster.showToast(R.string.share_fail);
            Analytics.trackEvent("ShareFacebookFail");
        }
        activity.finish();
    }
}
