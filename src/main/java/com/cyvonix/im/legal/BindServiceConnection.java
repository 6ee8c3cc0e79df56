package com.cyvonix.im.legal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * ServiceConnection for the login activity whose connect and disconnect callbacks are both empty,
 * so gaining or losing the bound service changes nothing in the activity.
 */
class BindServiceConnection implements ServiceConnection {
    final LoginActivity2 activity;

    BindServiceConnection(LoginActivity2 loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
    }
}
