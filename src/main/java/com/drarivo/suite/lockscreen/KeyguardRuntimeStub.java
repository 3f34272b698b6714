/*
 * Server side of a Binder interface for the lock runtime. A subclass supplies lock, unlock,
 * requestUnlock, pauseLock, getState, handleBundle and handleString, and onTransact turns each
 * incoming transaction code into one of those calls. Callers get an interface through asInterface,
 * which returns the local object within one process or wraps a remote binder in
 * KeyguardRuntimeProxy. Every numbered code checks the interface token first, so callers must
 * write the same descriptor string before their arguments.
 */
package com.drarivo.suite.lockscreen;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class KeyguardRuntimeStub extends Binder implements
		DaemonServiceProxy {

	public KeyguardRuntimeStub() {
		this.attachInterface(this, "com.drarivo.suite.lockscreen.KeyguardRuntimeAIDL");
	}

	/**
	 * A null binder gives null, and a local object is returned only when it also implements
	 * DaemonServiceProxy.
	 */
	public static DaemonServiceProxy asInterface(IBinder obj) {
		if (obj == null)
			return null;
		else {
			IInterface iin = obj.queryLocalInterface("com.drarivo.suite.lockscreen.KeyguardRuntimeAIDL");
			if (iin != null && iin instanceof DaemonServiceProxy)
				return (DaemonServiceProxy) iin;
			else
				return new KeyguardRuntimeProxy(obj);
		}
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION: {
			reply.writeString("com.drarivo.suite.lockscreen.KeyguardRuntimeAIDL");
			return true;
		}
		// Codes 1 to 4 take no arguments and reply with only the exception header.
		case 1: {
			data.enforceInterface("com.drarivo.suite.lockscreen.KeyguardRuntimeAIDL");
			this.lock();
			reply.writeNoException();
			return true;
		}
		case 2: {
			data.enforceInterface("com.drarivo.suite.lockscreen.KeyguardRuntimeAIDL");
			this.unlock();
			reply.writeNoException();
			return true;
		}
		case 3: {
			data.enforceInterface("com.drarivo.suite.lockscreen.KeyguardRuntimeAIDL");
			this.requestUnlock();
			reply.writeNoException();
			return true;
		}
		case 4: {
			data.enforceInterface("com.drarivo.suite.lockscreen.KeyguardRuntimeAIDL");
			this.pauseLock();
			reply.writeNoException();
			return true;
		}
		case 5: {
			data.enforceInterface("com.drarivo.suite.lockscreen.KeyguardRuntimeAIDL");
			int _result = this.getState();
			reply.writeNoException();
			// The state follows the no-exception header, so a reader takes the header first and
			// then this int.
			reply.writeInt(_result);
			return true;
		}
		case 6: {
			data.enforceInterface("com.drarivo.suite.lockscreen.KeyguardRuntimeAIDL");
			Bundle _arg0;
			// A leading int marks presence: 0 means the caller sent a null Bundle, and any other
			// value means a parcelled Bundle follows.
			if ((0 != data.readInt())) {
				_arg0 = Bundle.CREATOR.createFromParcel(data);
			} else {
				_arg0 = null;
			}
			this.handleBundle(_arg0);
			reply.writeNoException();
			return true;
		}
		case 7: {
			data.enforceInterface("com.drarivo.suite.lockscreen.KeyguardRuntimeAIDL");
			String _arg0;
			_arg0 = data.readString();
			this.handleString(_arg0);
			reply.writeNoException();
			return true;
		}
		}
		// Codes not listed fall through to Binder's own handling.
		return super.onTransact(code, data, reply, flags);
	}

}
