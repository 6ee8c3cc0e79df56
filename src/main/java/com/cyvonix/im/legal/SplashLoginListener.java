/*
 * Passes a successful login response from the splash screen's request to the activity's
 * onLoginSuccess.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response.Listener;
import com.cyvonix.im.legal.json.LoginResponse;

class SplashLoginListener implements Listener<LoginResponse> {
  final SplashActivity activity;

  SplashLoginListener(SplashActivity splashActivity) {
    this.activity = splashActivity;
  }

  public void handleLoginResponse(LoginResponse loginResponse) {
    this.activity.onLoginSuccess(loginResponse);
  }

  /**
   * onResponse only forwards to handleLoginResponse, so both entry points have the same effect.
   */
  public void onResponse(LoginResponse response) {
    handleLoginResponse(response);
  }
}
