/*
 * Client-side Binder proxy for IDaemonService. setEnabled writes the interface token and the flag
 * as an int, then makes a synchronous transact to the remote stub. readException rethrows any
 * exception the stub reported, and both parcels are recycled in finally even when transact throws.
 */
package com.drarivo.suite.lockscreen;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class DaemonServiceProxyImpl implements IDaemonService {

    private IBinder remote;

    DaemonServiceProxyImpl(IBinder remote) {
        this.remote = remote;
    }

    public void setEnabled(boolean enabled) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(DaemonServiceStub.DESCRIPTOR);
            // true is sent as 1 and false as 0, which the stub reads back with a nonzero test.
            _data.writeInt(((enabled) ? (1) : (0)));
            remote.transact(DaemonServiceStub.TRANSACTION_setEnabled, _data,
                    _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    public IBinder asBinder() {
        return remote;
    }
}
