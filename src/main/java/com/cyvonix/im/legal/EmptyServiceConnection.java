/*
 * ServiceConnection whose connect and disconnect callbacks are both empty, so a binding made with
 * it reacts to neither event; it only stores the activity reference.
 */
package com.cyvonix.im.legal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class EmptyServiceConnection implements ServiceConnection {
	final BindThreeActivity activity;

	EmptyServiceConnection(BindThreeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
	}
}
