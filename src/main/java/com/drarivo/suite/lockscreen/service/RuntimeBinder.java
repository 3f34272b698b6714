package com.drarivo.suite.lockscreen.service;

import android.os.Bundle;

import com.drarivo.suite.lockscreen.DaemonServiceProxy;
import com.drarivo.suite.lockscreen.KeyguardRuntimeStub;
import com.drarivo.suite.lockscreen.LockScreenController;
import com.drarivo.suite.lockscreen.LockState;

/**
 * Serves the settings process's calls in the ":service" process. Binder calls arrive on binder
 * threads, so each is posted to the main thread, where the controller runs; getState reads the
 * state directly.
 */
class RuntimeBinder extends KeyguardRuntimeStub {

    final KeyguardRuntimeService service;

    RuntimeBinder(KeyguardRuntimeService service) {
        this.service = service;
    }

    private LockScreenController controller() {
        return service.lockManager;
    }

    @Override
    public void lock() {
        service.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                controller().lock();
            }
        });
    }

    /**
     * The lock is being switched off: whatever the state, the lock screen goes and the state
     * returns to UNLOCKED.
     */
    @Override
    public void unlock() {
        service.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                controller().resetAndGc();
            }
        });
    }

    /**
     * The same as LockStateHelper.requestUnlock in this process: the paused lock comes back.
     */
    @Override
    public void requestUnlock() {
        lock();
    }

    @Override
    public void pauseLock() {
        service.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                controller().lockScreen();
            }
        });
    }

    @Override
    public int getState() {
        LockState state = controller().getState();
        return state.ordinal();
    }

    @Override
    public void handleBundle(final Bundle bundle) {
        service.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                controller().notifyAuthResult(bundle);
            }
        });
    }

    /**
     * refresh, sync_settings and wallpaper_changed: settings changed in the other process, so the
     * lock page is built again from them the next time it shows.
     */
    @Override
    public void handleString(final String action) {
        if (DaemonServiceProxy.ACTION_REFRESH.equals(action)
                || DaemonServiceProxy.ACTION_SYNC_SETTINGS.equals(action)
                || DaemonServiceProxy.ACTION_WALLPAPER_CHANGED.equals(action)) {
            service.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    controller().resumeUpdates();
                }
            });
        }
    }
}
