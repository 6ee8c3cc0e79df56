/*
 * Service connection for the splash screen whose callbacks are both empty. Binding with it keeps
 * no reference to the service and reacts to nothing.
 */
package com.cyvonix.im.legal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class SplashServiceConnection implements ServiceConnection {
  final SplashActivity activity;

  SplashServiceConnection(SplashActivity splashActivity) {
    this.activity = splashActivity;
  }

  /**
   * The binder received here is discarded.
   */
  public void onServiceConnected(ComponentName className, IBinder service) {
  }

  public void onServiceDisconnected(ComponentName className) {
  }
}
