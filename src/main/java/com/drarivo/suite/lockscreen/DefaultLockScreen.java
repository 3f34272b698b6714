/*
 * Activity that hosts the lock screen window. onCreate registers it with the application's shared
 * LockScreenController, which first finishes any previously attached lock activity. It then makes
 * the window a title-less system overlay that dismisses the keyguard, with a translucent status
 * bar on API 19 and later and full screen when the status bar setting is off. onResume sends the
 * task to the back once the controller is already UNLOCKED, and start and stop are reported to
 * Google Analytics.
 */
package com.drarivo.suite.lockscreen;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.drarivo.suite.lockscreen.activity.BaseLockscreenActivity;
import com.garvinex.suite.utils.toggles.DeviceUtils;

public class DefaultLockScreen extends BaseLockscreenActivity {

    private LockScreenController lockController;

    @TargetApi(19)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        // getController throws outside the ":service" process, so this activity has to run in that
        // process.
        lockController = ((NiceLockApplication) getApplication()).getController();
        lockController.attachActivity(this);
        getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (!DeviceUtils.isStatusBarEnabled(this)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (lockController.getState() == LockState.UNLOCKED) {
            // With false, the task only moves when this activity is the task's root.
            moveTaskToBack(false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    /**
     * The base class's pause, lock and unlock hooks are left empty here.
     */
    @Override
    protected void onPaused() {

    }

    @Override
    protected void onLocked() {

    }

    @Override
    protected void onUnlocked() {

    }

}
