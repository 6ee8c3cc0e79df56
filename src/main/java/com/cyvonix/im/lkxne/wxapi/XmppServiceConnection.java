/*
 * WXEntryActivity passes this connection to bindService. Both callbacks are empty, so the binder
 * is never used; the object serves only as the handle that onDestroy unbinds.
 */
package com.cyvonix.im.lkxne.wxapi;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class XmppServiceConnection implements ServiceConnection {

	final WXEntryActivity activity;

	XmppServiceConnection(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
	}
}
