package com.drarivo.suite.lockscreen.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.drarivo.suite.lockscreen.i18n.beta.R;

/**
 * First-run splash: shows the splash view, then SplashDelayRunnable fades it out and opens the guide.
 */
public class SplashActivity extends Activity {

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        handler.postDelayed(new SplashDelayRunnable(this), 1000);
    }
}
