package com.drarivo.suite.lockscreen.activity;

import android.app.Activity;

/**
 * The activity that stands behind the lock overlay; LockScreenController tracks one at a time.
 */
public abstract class BaseLockscreenActivity extends Activity {

    protected abstract void onPaused();

    protected abstract void onLocked();

    protected abstract void onUnlocked();
}
