/*
 * Receiving side of ILoginCallback. Subclasses implement onLoginStatus, onTransact unpacks the
 * incoming parcel and calls it, and asInterface turns a raw binder into either a local object or a
 * LoginCallbackProxy.
 */
package com.cyvonix.im.lkxne.im.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class LoginCallbackStub extends Binder implements ILoginCallback {

	/**
	 * Cast an IBinder object into an ILoginCallback interface, generating a proxy if needed.
	 */
	public static ILoginCallback asInterface(IBinder binder) {
		ILoginCallback in = null;
		if (binder == null) {
			in = null;
		} else {
			// A non-null result means the object lives in this process, so it is used directly
			// with no marshalling; otherwise calls go through a proxy.
			IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
			if (iin != null && (iin instanceof ILoginCallback)) {
				in = (ILoginCallback) iin;
			} else {
				in = new LoginCallbackProxy(binder);
			}
		}
		return in;
	}

	private static final String DESCRIPTOR = "com.cyvonix.im.lkxne.im.service.ILoginCallback";

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		switch (code) {
		case INTERFACE_TRANSACTION:
			reply.writeString(DESCRIPTOR);
			return true;

		// =========================================================
		case TRANSACTION_onLoginStatus:
			data.enforceInterface(DESCRIPTOR);
			// Read after enforceInterface, in the same order LoginCallbackProxy writes it.
			int state = data.readInt();
			this.onLoginStatus(state);
			reply.writeNoException();
			return true;
		}

		return super.onTransact(code, data, reply, flags);
	}

	static final int TRANSACTION_onLoginStatus = (IBinder.FIRST_CALL_TRANSACTION);

}
