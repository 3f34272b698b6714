package com.drarivo.suite.lockscreen;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The keyguard runtime as the settings process sees it. KeyguardRuntimeStub serves the seven wire
 * calls in the ":service" process and KeyguardRuntimeProxy sends them from the other processes. The
 * settings screens call it under their own names, which map onto the wire calls below.
 */
public interface DaemonServiceProxy extends IInterface {

    String ACTION_REFRESH = "refresh";
    String ACTION_SYNC_SETTINGS = "sync_settings";
    String ACTION_WALLPAPER_CHANGED = "wallpaper_changed";

    void lock() throws RemoteException;

    void unlock() throws RemoteException;

    void requestUnlock() throws RemoteException;

    void pauseLock() throws RemoteException;

    /**
     * The LockState ordinal.
     */
    int getState() throws RemoteException;

    void handleBundle(Bundle bundle) throws RemoteException;

    void handleString(String action) throws RemoteException;

    default void startLockScreen() throws RemoteException {
        lock();
    }

    default void closeLocker() throws RemoteException {
        unlock();
    }

    default void disableLock() throws RemoteException {
        unlock();
    }

    default void refresh() throws RemoteException {
        handleString(ACTION_REFRESH);
    }

    default void syncSettings() throws RemoteException {
        handleString(ACTION_SYNC_SETTINGS);
    }

    default void notifyWallpaperChanged() throws RemoteException {
        handleString(ACTION_WALLPAPER_CHANGED);
    }
}
