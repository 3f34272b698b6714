package com.drarivo.suite.lockscreen.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Toaster;
import com.drarivo.suite.lockscreen.utils.TwitterTokenStore;

/**
 * The sign-in page's redirect to the callback URL carries the token (oauth_token), which is stored;
 * action 1 then goes on to the share screen. A denied sign-in, a redirect without a token or a page
 * that fails to load tells the user the share failed. Each of these closes the sign-in screen.
 */
class TwitterSignInClient extends WebViewClient {
    final TwitterOAuthActivity activity;

    TwitterSignInClient(TwitterOAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!url.startsWith(TwitterOAuthActivity.CALLBACK_URL)) {
            return false;
        }
        Uri callback = Uri.parse(url);
        String token = callback.getQueryParameter("oauth_token");
        if (callback.getQueryParameter("denied") != null || TextUtils.isEmpty(token)) {
            Toaster.showToast(R.string.share_fail);
        } else {
            TwitterTokenStore.setAccessToken(activity, token);
            if (activity.getIntent().getIntExtra("action", 0) == 1) {
                activity.startActivity(new Intent(activity, TwitterShareActivity.class));
            }
        }
        activity.finish();
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toaster.showToast(R.string.share_fail);
        activity.finish();
    }
}
