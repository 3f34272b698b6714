/*
 * Binder interface with one call that turns the daemon service on or off.
 */
package com.drarivo.suite.lockscreen;

import android.os.IInterface;
import android.os.RemoteException;

public interface IDaemonService extends IInterface {
    void setEnabled(boolean enabled) throws RemoteException;
}
