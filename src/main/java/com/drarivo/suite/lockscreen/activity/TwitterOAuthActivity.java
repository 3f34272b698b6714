package com.drarivo.suite.lockscreen.activity;

import android.app.Activity;
import android.os.Bundle;

import com.drarivo.suite.lockscreen.i18n.beta.R;
import com.drarivo.suite.lockscreen.utils.Toaster;

/**
 * Twitter sign-in, started by SettingsFragment with extra "action" = 1 (share after sign-in) while
 * TwitterTokenStore holds no token. Minimal form: no Twitter sign-in service is available to this
 * build, so no token is stored; the user is told the share failed and the screen closes.
 */
public class TwitterOAuthActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toaster.showToast(R.string.share_fail);
        finish();
    }
}
