/*
 * Bindable service that hands clients a RuntimeBinder built around this service. On creation it
 * fetches the application's LockScreenController and keeps it, along with a main-thread handler,
 * in package-visible fields.
 */
package com.drarivo.suite.lockscreen.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.drarivo.suite.lockscreen.KeyguardRuntimeStub;
import com.drarivo.suite.lockscreen.LockScreenController;
import com.drarivo.suite.lockscreen.NiceLockApplication;

public class KeyguardRuntimeService extends Service {

    private KeyguardRuntimeStub binder = new RuntimeBinder(this);

    LockScreenController lockManager;

    /**
     * Bound explicitly to the main looper, so anything posted here runs on the main thread
     * whichever thread posts it.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set in onCreate, so it stays null until creation has run.
        lockManager = ((NiceLockApplication) getApplication())
                .getController();
    }
}
