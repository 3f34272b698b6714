/*
 * Interface through which lock pages lock, unlock, register themselves and reach the root view,
 * handler and context; LockScreenController implements it.
 */
package com.drarivo.suite.lockscreen;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.drarivo.suite.lockscreen.view.controller.BasePage;

import java.util.Map;

public interface LockScreenHost {
    void unlockScreen();

    void lockScreen();

    void setLocked(boolean locked);

    ViewGroup getRootView();

    Map<String, BasePage> getViews();

    void addView(BasePage lockView);

    void removeView(BasePage page);

    LockState getState();

    Handler getHandler();

    Context getContext();

    boolean isShowing();
}
