/*
 * Sends the seven DaemonServiceProxy calls as Binder transactions. Each call writes the interface
 * token and its argument, then blocks for the reply. Any remote exception is rethrown, and only
 * getState reads a value back.
 */
package com.drarivo.suite.lockscreen;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of KeyguardRuntimeStub: the same descriptor and transaction codes 1 to 7.
 */
class KeyguardRuntimeProxy implements DaemonServiceProxy {

    private static final String DESCRIPTOR = "com.drarivo.suite.lockscreen.KeyguardRuntimeAIDL";

    private IBinder remote;

    KeyguardRuntimeProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    /**
     * Sends one synchronous call; writer adds the arguments after the interface token. Returns the
     * reply's int when readInt is set, else 0.
     */
    private int call(int code, Bundle bundle, String string, boolean readInt) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // A 1/0 flag comes before the bundle, so a null bundle is sent as just 0.
            if (code == 6) {
                if (bundle != null) {
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
            } else if (code == 7) {
                data.writeString(string);
            }
            // Flags 0 make this a two-way call that blocks until the remote side replies.
            remote.transact(code, data, reply, 0);
            // This rethrows any exception the remote side wrote into the reply, before an int is
            // read.
            reply.readException();
            return readInt ? reply.readInt() : 0;
        } finally {
            // Both parcels go back to the pool even when transact or readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void lock() throws RemoteException {
        call(1, null, null, false);
    }

    @Override
    public void unlock() throws RemoteException {
        call(2, null, null, false);
    }

    @Override
    public void requestUnlock() throws RemoteException {
        call(3, null, null, false);
    }

    @Override
    public void pauseLock() throws RemoteException {
        call(4, null, null, false);
    }

    @Override
    public int getState() throws RemoteException {
        // getState is the only call that reads a reply value, the LockState ordinal.
        return call(5, null, null, true);
    }

    @Override
    public void handleBundle(Bundle bundle) throws RemoteException {
        call(6, bundle, null, false);
    }

    @Override
    public void handleString(String action) throws RemoteException {
        call(7, null, action, false);
    }
}
