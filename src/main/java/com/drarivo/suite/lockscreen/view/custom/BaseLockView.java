package com.drarivo.suite.lockscreen.view.custom;

import android.os.Bundle;

import com.drarivo.suite.lockscreen.LockScreenHost;

import java.util.ArrayList;
import java.util.List;

/**
 * The host that lock pages hang on, observed by the pages it holds. An event marked with
 * markChanged goes to the callbacks newest first, until one consumes it.
 */
public abstract class BaseLockView implements LockScreenHost {

    private final List<LockViewCallback> callbacks = new ArrayList<LockViewCallback>();
    private boolean changed = false;

    public void registerCallback(LockViewCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterCallback(LockViewCallback callback) {
        callbacks.remove(callback);
    }

    protected void markChanged() {
        changed = true;
    }

    /**
     * Returns true when a callback consumed the event. Nothing is sent unless markChanged ran.
     */
    private boolean dispatch(Bundle bundle) {
        if (!changed) {
            return false;
        }
        changed = false;
        List<LockViewCallback> copy = new ArrayList<LockViewCallback>(callbacks);
        for (int i = copy.size() - 1; i >= 0; i--) {
            if (copy.get(i).handleEvent(this, bundle)) {
                return true;
            }
        }
        return false;
    }

    protected boolean dispatchUnlock() {
        markChanged();
        return dispatch(null);
    }

    protected boolean dispatchAuthResult(Bundle bundle) {
        return dispatch(bundle);
    }

    protected boolean dispatchPowerKeyLongClick(Bundle bundle) {
        return dispatch(bundle);
    }
}
