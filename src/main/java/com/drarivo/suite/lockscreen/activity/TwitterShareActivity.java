package com.drarivo.suite.lockscreen.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.drarivo.suite.lockscreen.i18n.beta.R;

/**
 * Tweets the share text once signed in. Minimal form: hands the text to Twitter's web intent
 * page, which posts it under the browser's session, and closes.
 */
public class TwitterShareActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = Uri.parse("https://twitter.com/intent/tweet").buildUpon()
                .appendQueryParameter("text", getString(R.string.share_content_str)).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
}
