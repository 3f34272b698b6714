/*
 * Contract for the object that does the lock screen's window, view, sensor and handler work for
 * LockScreenController. The controller reaches it only through this interface, except in lock(),
 * which casts it to LockScreenManager to ask about the unlock animation.
 */
package com.drarivo.suite.lockscreen;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.drarivo.suite.lockscreen.battery.BatteryInfo;
import com.drarivo.suite.lockscreen.battery.Keyword;
import com.drarivo.suite.lockscreen.battery.NotificationChange;
import com.drarivo.suite.lockscreen.view.controller.BasePage;
import com.drarivo.suite.lockscreen.view.controller.LockScreenPage;

import java.util.Map;

/**
 * Operations LockScreenController forwards to the object returned by
 * LockScreenManager.getInstance. Note the mapping: pauseUpdates calls destroyView, resumeUpdates
 * calls release, and ResumeLockRunnable calls resumeLock.
 */
public interface LockScreenDelegate {

    /**
     * Pages keyed by string; LockScreenController returns this map from getViews.
     */
    Map<String, BasePage> getListeners();

    /**
     * The controller posts its resume, show and hide tasks and the 3-second unlock check on this
     * handler.
     */
    Handler getHandler();

    void resumeLock();

    void release();

    ViewGroup getRootView();

    LockScreenPage getWallpaperView();

    void onLockEvent(BatteryInfo batteryInfo);

    void onChangeEvent(NotificationChange notificationChange);

    void onIntentEvent(Keyword keyword);

    void addListener(BasePage controller);

    void removeListener(BasePage controller);

    /**
     * Receives the activity attached to the controller, which may be null.
     */
    void unlock(Activity activity);

    void pauseLock(Activity activity);

    void destroyView();

    void setBrightness(int brightness);

    boolean isShowing();

    void setLockedState(boolean locked);

    void setLightSensorEnabled(boolean enabled);

    void configureWindowFlags();

    boolean isProximityNear();
}
