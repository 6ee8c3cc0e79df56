/*
 * Server-side binder base for IXMPPService: a subclass supplies the method bodies. onTransact
 * decodes each incoming code, checks the interface token, reads the arguments in order, calls the
 * matching method, then writes a no-exception header followed by any result. asInterface gives
 * callers either the local object or an XMPPServiceProxy around a remote binder. Login callbacks
 * arrive as binders and are rewrapped through LoginCallbackStub before the method sees them.
 */
package com.cyvonix.im.lkxne.im.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class XMPPServiceStub extends Binder implements IXMPPService {
	public XMPPServiceStub() {
		// Registering this object under DESCRIPTOR lets queryLocalInterface return it, so
		// same-process callers of asInterface get the stub itself and skip parceling.
		this.attachInterface(this, DESCRIPTOR);
	}

	/**
	 * Cast an IBinder object into an IXMPPService interface, generating a proxy if needed.
	 */
	public static IXMPPService asInterface(IBinder binder) {
		IXMPPService in = null;
		// A null binder yields null rather than a proxy.
		if (binder == null) {
			in = null;
		} else {
			IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
			if (iin != null && (iin instanceof IXMPPService)) {
				in = (IXMPPService) iin;
			} else {
				in = new XMPPServiceProxy(binder);
			}
		}
		return in;
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
			throws RemoteException {
		switch (code) {
		// Answered with the descriptor, without checking any token.
		case INTERFACE_TRANSACTION:
			reply.writeString(DESCRIPTOR);
			return true;

		// ==============================================================
		case TRANSACTION_getConnectionState: {
			// enforceInterface throws SecurityException when the caller's token differs from
			// DESCRIPTOR, so a mismatched client fails before any argument is read.
			data.enforceInterface(DESCRIPTOR);
			int state = this.getConnectionState();
			// The no-exception header must come before the result, because the reading side checks
			// the exception status before it reads the int.
			reply.writeNoException();
			reply.writeInt(state);
			return true;
		}

		case TRANSACTION_getJid: {
			data.enforceInterface(DESCRIPTOR);
			String jid = this.getJid();
			reply.writeNoException();
			reply.writeString(jid);
			return true;
		}

		case TRANSACTION_reconnect: {
			data.enforceInterface(DESCRIPTOR);
			this.reconnect();
			reply.writeNoException();
			return true;
		}

		case TRANSACTION_shutdown: {
			data.enforceInterface(DESCRIPTOR);
			this.shutdown();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_loginWithCallback: {
			data.enforceInterface(DESCRIPTOR);
			// Arguments are read in the order they were written: username, password, then the
			// callback binder. Reordering any read shifts every later value.
			String username = data.readString();
			String passwd = data.readString();
			// create callback
			IBinder callbackBinder = data.readStrongBinder();
			// A null binder gives a null callback, which is passed on unchanged.
			ILoginCallback callback = LoginCallbackStub.asInterface(callbackBinder);
			this.loginWithCallback(username, passwd, callback);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_logoutAll: {
			data.enforceInterface(DESCRIPTOR);
			this.logoutAll();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_sendMessage: {
			data.enforceInterface(DESCRIPTOR);
			String to = data.readString();
			String type = data.readString();
			String content = data.readString();
			this.sendMessage(to, type, content);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_sendDisconnect: {
			data.enforceInterface(DESCRIPTOR);
			String content = data.readString();
			this.sendDisconnect(content);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_login: {
			data.enforceInterface(DESCRIPTOR);
			String username = data.readString();
			String passwd = data.readString();
			this.login(username, passwd);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_logout: {
			data.enforceInterface(DESCRIPTOR);
			String message = data.readString();
			this.logout(message);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_updateStatus: {
			data.enforceInterface(DESCRIPTOR);
			String status = data.readString();
			String statusMsg = data.readString();
			this.updateStatus(status, statusMsg);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_ping: {
			data.enforceInterface(DESCRIPTOR);
			this.ping();
			reply.writeNoException();
			return true;
		}

		case TRANSACTION_setPreference: {
			data.enforceInterface(DESCRIPTOR);
			String key = data.readString();
			String value = data.readString();
			this.setPreference(key, value);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_addContact: {
			data.enforceInterface(DESCRIPTOR);
			String jid = data.readString();
			String name = data.readString();
			this.addContact(jid, name);
			reply.writeNoException();
			return true;
		}

		case TRANSACTION_getPreference: {
			data.enforceInterface(DESCRIPTOR);
			// getPreference may return null; writeString carries the null across, and the caller
			// reads it back as null.
			String key = data.readString();
			String result = this.getPreference(key);
			reply.writeNoException();
			reply.writeString(result);
			return true;
		}
		case TRANSACTION_updateContact: {
			data.enforceInterface(DESCRIPTOR);
			String rosterJid = data.readString();
			String rosterAlias = data.readString();
			this.updateContact(rosterJid, rosterAlias);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_isConnected: {
			data.enforceInterface(DESCRIPTOR);
			boolean result = this.isConnected();
			reply.writeNoException();
			// Booleans cross the binder as an int, 1 for true and 0 for false.
			reply.writeInt(result ? 1 : 0);
			return true;
		}
		case TRANSACTION_removeContact: {
			data.enforceInterface(DESCRIPTOR);
			String jid = data.readString();
			this.removeContact(jid);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_sendMessageWithId: {
			data.enforceInterface(DESCRIPTOR);
			String to = data.readString();
			String type = data.readString();
			String content = data.readString();
			// The int from sendMessageWithId is written after the header, so the caller receives
			// it as the call's result.
			int packetId = this.sendMessageWithId(to, type, content);
			reply.writeNoException();
			reply.writeInt(packetId);
			return true;
		}
		case TRANSACTION_isFriend: {
			data.enforceInterface(DESCRIPTOR);
			String jid = data.readString();
			String account = data.readString();
			boolean result = this.isFriend(jid, account);
			reply.writeNoException();
			reply.writeInt(result ? 1 : 0);
			return true;
		}
		case TRANSACTION_addLoginCallback: {
			data.enforceInterface(DESCRIPTOR);
			// create callback
			IBinder callbackBinder = data.readStrongBinder();
			// The callback is rewrapped from the binder. For a remote client, each call builds a
			// fresh LoginCallbackProxy, so the object later passed to removeLoginCallback is a
			// different wrapper around the same binder, which both wrappers return from asBinder.
			ILoginCallback callback = LoginCallbackStub.asInterface(callbackBinder);
			this.addLoginCallback(callback);
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_repeat: {
			data.enforceInterface(DESCRIPTOR);
			this.repeat();
			reply.writeNoException();
			return true;
		}
		case TRANSACTION_removeLoginCallback: {
			data.enforceInterface(DESCRIPTOR);
			// create callback
			IBinder callbackBinder = data.readStrongBinder();
			ILoginCallback callback = LoginCallbackStub.asInterface(callbackBinder);
			this.removeLoginCallback(callback);
			reply.writeNoException();
			return true;
		}
		}
		// Codes not matched above, including any at offset 23 or higher, go to Binder's own
		// onTransact.
		return super.onTransact(code, data, reply, flags);
	}

	// please update this, when new method be added
	private static final String DESCRIPTOR = "com.cyvonix.im.lkxne.im.service.IXMPPService";
	/**
	 * Codes are positional offsets from FIRST_CALL_TRANSACTION and must match XMPPServiceProxy
	 * exactly. Reusing or renumbering one sends calls to the wrong method, so add new methods at
	 * the next free offset, 23.
	 */
	static final int TRANSACTION_getConnectionState = (IBinder.FIRST_CALL_TRANSACTION);
	static final int TRANSACTION_getJid = (IBinder.FIRST_CALL_TRANSACTION + 1);
	static final int TRANSACTION_reconnect = (IBinder.FIRST_CALL_TRANSACTION + 2);
	static final int TRANSACTION_shutdown = (IBinder.FIRST_CALL_TRANSACTION + 3);
	static final int TRANSACTION_loginWithCallback = (IBinder.FIRST_CALL_TRANSACTION + 4);
	static final int TRANSACTION_logoutAll = (IBinder.FIRST_CALL_TRANSACTION + 5);
	static final int TRANSACTION_sendMessage = (IBinder.FIRST_CALL_TRANSACTION + 6);
	static final int TRANSACTION_sendDisconnect = (IBinder.FIRST_CALL_TRANSACTION + 7);
	static final int TRANSACTION_login = (IBinder.FIRST_CALL_TRANSACTION + 8);
	static final int TRANSACTION_logout = (IBinder.FIRST_CALL_TRANSACTION + 9);
	static final int TRANSACTION_updateStatus = (IBinder.FIRST_CALL_TRANSACTION + 10);
	static final int TRANSACTION_ping = (IBinder.FIRST_CALL_TRANSACTION + 11);

	static final int TRANSACTION_setPreference = (IBinder.FIRST_CALL_TRANSACTION + 12);
	static final int TRANSACTION_addContact = (IBinder.FIRST_CALL_TRANSACTION + 13);
	static final int TRANSACTION_getPreference = (IBinder.FIRST_CALL_TRANSACTION + 14);
	static final int TRANSACTION_updateContact = (IBinder.FIRST_CALL_TRANSACTION + 15);
	static final int TRANSACTION_isConnected = (IBinder.FIRST_CALL_TRANSACTION + 16);
	static final int TRANSACTION_removeContact = (IBinder.FIRST_CALL_TRANSACTION + 17);
	static final int TRANSACTION_sendMessageWithId = (IBinder.FIRST_CALL_TRANSACTION + 18);
	static final int TRANSACTION_isFriend = (IBinder.FIRST_CALL_TRANSACTION + 19);
	static final int TRANSACTION_addLoginCallback = (IBinder.FIRST_CALL_TRANSACTION + 20);
	static final int TRANSACTION_removeLoginCallback = (IBinder.FIRST_CALL_TRANSACTION + 21);
	/**
	 * Highest code in use; the offsets run from 0 to 22 with no gaps.
	 */
	static final int TRANSACTION_repeat = (IBinder.FIRST_CALL_TRANSACTION + 22);

}
