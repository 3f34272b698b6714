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
 * LockScreenManager.getInstance. Note the mapping: pauseUpdates calls clearViews, resumeUpdates
 * calls release, and ResumeLockRunnable calls pause.
 */
public interface LockScreenDelegate {

    Map<String, BasePage> getControllers();

    Handler getHandler();

    void pause();

    void release();

    ViewGroup getRootView();

    LockScreenPage getWallpaperView();

    void addObserver(BatteryInfo batteryInfo);

    void addObserver(NotificationChange notificationChange);

    void addObserver(Keyword keyword);

    void addController(BasePage controller);

    void removeController(BasePage controller);

    void attachActivity(Activity activity);

    void detachActivity(Activity activity);

    void clearViews();

    void setDisplayMode(int mode);

    boolean isShowing();

    void setLocked(boolean locked);
}
