/*
 * Server-side Binder base for IDaemonService; subclasses supply setEnabled. asInterface returns
 * the local object when the binder lives in the same process and otherwise wraps it in
 * DaemonServiceProxyImpl. onTransact checks the interface token, decodes the flag, calls
 * setEnabled and replies with no exception. Unknown codes go to Binder.
 */
package com.drarivo.suite.lockscreen;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class DaemonServiceStub extends Binder implements
        IDaemonService {
    /**
     * Must be the same string on both sides, because enforceInterface rejects a call whose token
     * differs.
     */
    static final String DESCRIPTOR = "com.drarivo.suite.lockscreen.DaemonServiceAIDL";

    /**
     * Equals IBinder.FIRST_CALL_TRANSACTION, the first code available to user calls.
     */
    static final int TRANSACTION_setEnabled = (1);

    public DaemonServiceStub() {
        this.attachInterface(this, DESCRIPTOR);
    }

    public static IDaemonService asInterface(IBinder obj) {
        if ((obj == null)) {
            return null;
        }
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (((iin != null) && (iin instanceof IDaemonService))) {
            return ((IDaemonService) iin);
        }
        return new DaemonServiceProxyImpl(obj);
    }

    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            // Answers the framework's descriptor query with this interface's name.
            case INTERFACE_TRANSACTION: {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            case TRANSACTION_setEnabled: {
                data.enforceInterface(DESCRIPTOR);
                boolean _arg0;
                // Any nonzero int is read as true.
                _arg0 = (0 != data.readInt());
                this.setEnabled(_arg0);
                reply.writeNoException();
                return true;
            }
        }
        return super.onTransact(code, data, reply, flags);
    }
}
