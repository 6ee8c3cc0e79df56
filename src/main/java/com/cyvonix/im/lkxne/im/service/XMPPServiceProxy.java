/*
 * Client-side proxy that turns each IXMPPService call into a Binder transaction on the remote
 * object. Every method goes through call(), which writes the interface token, the string arguments
 * in order and, for callback methods, the callback binder last. call() then transacts and rethrows
 * any exception the remote side wrote into the reply. Small wrappers read an int or a string from
 * the reply and recycle it, and booleans travel as ints where nonzero means true. The transaction
 * codes and argument order must match what XMPPServiceStub reads.
 */
package com.cyvonix.im.lkxne.im.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 跨进程调用方：按 XMPPServiceStub 的事务号和读取顺序写参数
 */
class XMPPServiceProxy implements IXMPPService {

	/**
	 * Written first in every request; it has to match the descriptor on the receiving side.
	 */
	private static final String DESCRIPTOR = "com.cyvonix.im.lkxne.im.service.IXMPPService";
	private final IBinder remote;

	XMPPServiceProxy(IBinder remote) {
		this.remote = remote;
	}

	@Override
	public IBinder asBinder() {
		return remote;
	}

	/** 写入字符串参数（带回调时最后写回调的 binder）并调用，返回已读过异常头的应答，用后须回收 */
	private Parcel call(int code, boolean withCallback, ILoginCallback callback, String... args)
			throws RemoteException {
		// Both parcels come from the pool. data is always recycled in finally, but reply only on
		// failure, because on success the caller owns it.
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(DESCRIPTOR);
			for (String arg : args) {
				data.writeString(arg);
			}
			if (withCallback) {
				// A null callback is written as a null binder, so the parcel layout stays the
				// same.
				data.writeStrongBinder(callback == null ? null : callback.asBinder());
			}
			// Flag 0 makes a blocking two-way call, and the reply is filled before transact
			// returns.
			remote.transact(code, data, reply, 0);
			// Rethrows an exception the service wrote into the reply and moves past that header,
			// so the result can be read next.
			reply.readException();
			return reply;
		} catch (RemoteException e) {
			reply.recycle();
			throw e;
		} catch (RuntimeException e) {
			reply.recycle();
			throw e;
		} finally {
			data.recycle();
		}
	}

	private void call(int code, String... args) throws RemoteException {
		// For void methods the reply holds only the exception header, so it is recycled at once.
		call(code, false, null, args).recycle();
	}

	private int callInt(int code, String... args) throws RemoteException {
		Parcel reply = call(code, false, null, args);
		int result = reply.readInt();
		reply.recycle();
		return result;
	}

	private String callString(int code, String... args) throws RemoteException {
		Parcel reply = call(code, false, null, args);
		String result = reply.readString();
		reply.recycle();
		return result;
	}

	@Override
	public boolean isConnected() throws RemoteException {
		// A nonzero int means true.
		return callInt(XMPPServiceStub.TRANSACTION_isConnected) != 0;
	}

	@Override
	public int getConnectionState() throws RemoteException {
		return callInt(XMPPServiceStub.TRANSACTION_getConnectionState);
	}

	@Override
	public boolean isFriend(String jid, String account) throws RemoteException {
		// Written in this order: jid, then account.
		return callInt(XMPPServiceStub.TRANSACTION_isFriend, jid, account) != 0;
	}

	@Override
	public void repeat() throws RemoteException {
		call(XMPPServiceStub.TRANSACTION_repeat);
	}

	@Override
	public void logoutAll() throws RemoteException {
		call(XMPPServiceStub.TRANSACTION_logoutAll);
	}

	@Override
	public void shutdown() throws RemoteException {
		call(XMPPServiceStub.TRANSACTION_shutdown);
	}

	@Override
	public void sendMessage(String to, String type, String content) throws RemoteException {
		call(XMPPServiceStub.TRANSACTION_sendMessage, to, type, content);
	}

	@Override
	public int sendMessageWithId(String to, String type, String content) throws RemoteException {
		return callInt(XMPPServiceStub.TRANSACTION_sendMessageWithId, to, type, content);
	}

	@Override
	public void sendDisconnect(String content) throws RemoteException {
		call(XMPPServiceStub.TRANSACTION_sendDisconnect, content);
	}

	@Override
	public void login(String username, String passwd) throws RemoteException {
		call(XMPPServiceStub.TRANSACTION_login, username, passwd);
	}

	@Override
	public void logout(String notification) throws RemoteException {
		call(XMPPServiceStub.TRANSACTION_logout, notification);
	}

	@Override
	public String getJid() throws RemoteException {
		return callString(XMPPServiceStub.TRANSACTION_getJid);
	}

	@Override
	public void addContact(String jid, String alias) throws RemoteException {
		call(XMPPServiceStub.TRANSACTION_addContact, jid, alias);
	}

	@Override
	public void removeContact(String jid) throws RemoteException {
		call(XMPPServiceStub.TRANSACTION_removeContact, jid);
	}

	@Override
	public void updateContact(String jid, String alias) throws RemoteException {
		call(XMPPServiceStub.TRANSACTION_updateContact, jid, alias);
	}

	@Override
	public void addLoginCallback(ILoginCallback callback) throws RemoteException {
		// Callback methods call the full form directly and recycle the reply here.
		call(XMPPServiceStub.TRANSACTION_addLoginCallback, true, callback).recycle();
	}

	@Override
	public void removeLoginCallback(ILoginCallback callback) throws RemoteException {
		call(XMPPServiceStub.TRANSACTION_removeLoginCallback, true, callback).recycle();
	}

	@Override
	public void loginWithCallback(String username, String passwd, ILoginCallback callback) throws RemoteException {
		// On the wire the order is username, passwd, then the callback binder.
		call(XMPPServiceStub.TRANSACTION_loginWithCallback, true, callback, username, passwd).recycle();
	}

	@Override
	public void setPreference(String key, String value) throws RemoteException {
		call(XMPPServiceStub.TRANSACTION_setPreference, key, value);
	}

	@Override
	public String getPreference(String key) throws RemoteException {
		return callString(XMPPServiceStub.TRANSACTION_getPreference, key);
	}

	@Override
	public void updateStatus(String status, String msg) throws RemoteException {
		call(XMPPServiceStub.TRANSACTION_updateStatus, status, msg);
	}

	@Override
	public void reconnect() throws RemoteException {
		call(XMPPServiceStub.TRANSACTION_reconnect);
	}

	@Override
	public void ping() throws RemoteException {
		call(XMPPServiceStub.TRANSACTION_ping);
	}
}
