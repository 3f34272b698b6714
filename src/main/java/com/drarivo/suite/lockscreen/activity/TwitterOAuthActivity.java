package com.drarivo.suite.lockscreen.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Twitter sign-in, started by SettingsFragment with extra "action" = 1 (share after sign-in) while
 * TwitterTokenStore holds no token: Twitter's sign-in page in a WebView, whose redirect to
 * CALLBACK_URL ends it (TwitterSignInClient).
 */
public class TwitterOAuthActivity extends Activity {
    static final String CALLBACK_URL = "lockscreen-twitter://callback";
    private static final String SIGN_IN_URL = "https://api.twitter.com/oauth/authenticate";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new TwitterSignInClient(this));
        setContentView(webView);
        webView.loadUrl(Uri.parse(SIGN_IN_URL).buildUpon()
                .appendQueryParameter("oauth_callback", CALLBACK_URL).build().toString());
    }
}
