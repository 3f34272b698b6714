package com.drarivo.suite.lockscreen.view.custom;

import android.os.Bundle;

/**
 * A page that hears what its BaseLockView dispatches. The bundle's "extra_observe_type" holds the
 * ObserveType; it is null for an unlock. Returns true when the page consumed the event.
 */
public interface LockViewCallback {
    boolean handleEvent(BaseLockView view, Bundle bundle);
}
