/*
 * When the splash screen's automatic login request fails, opens the login screen and closes the
 * splash screen.
 */
package com.cyvonix.im.legal;

import android.content.Intent;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class SplashLoginErrorListener implements ErrorListener {
  final SplashActivity activity;

  SplashLoginErrorListener(SplashActivity splashActivity) {
    this.activity = splashActivity;
  }

  public void onErrorResponse(VolleyError error) {
    Intent intent = new Intent(this.activity.context, LoginActivity2.class);
    this.activity.startActivity(intent);
    // finish removes the splash screen, so pressing back on the login screen does not return to
    // it.
    this.activity.finish();
  }
}
