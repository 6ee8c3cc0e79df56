/*
 * Client-side proxy for ILoginCallback that turns onLoginStatus into a binder transaction on the
 * wrapped remote binder.
 */
package com.cyvonix.im.lkxne.im.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class LoginCallbackProxy implements ILoginCallback {

	private IBinder remote;

	LoginCallbackProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	private static final String DESCRIPTOR = "com.cyvonix.im.lkxne.im.service.ILoginCallback";

	// =============================================================

	@Override
	public void onLoginStatus(int loginState) throws RemoteException {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			// This token must match the descriptor that LoginCallbackStub enforces before it reads
			// the int.
			data.writeInterfaceToken(DESCRIPTOR);
			data.writeInt(loginState);
			remote.transact(TRANSACTION_onLoginStatus, data, reply, 0);
			// Read exception, if any
			reply.readException();
		} finally {
			// Recycled in finally so both parcels go back to the pool even when transact or
			// readException throws.
			reply.recycle();
			data.recycle();
		}

	}

	static final int TRANSACTION_onLoginStatus = (IBinder.FIRST_CALL_TRANSACTION);

}
