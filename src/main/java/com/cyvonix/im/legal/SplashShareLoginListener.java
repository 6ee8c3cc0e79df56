package com.cyvonix.im.legal;

import com.cyvonix.im.legal.json.LoginResponse;
import com.cyvonix.im.lkxne.share.ShareUtil.ShareLoginListener;

/**
 * Third-party login result on the splash screen; only success leads anywhere.
 */
class SplashShareLoginListener implements ShareLoginListener {
  final SplashActivity activity;

  SplashShareLoginListener(SplashActivity splashActivity) {
    this.activity = splashActivity;
  }

  /**
   * Ignored: the splash screen takes no action for this callback.
   */
  public void code14ToDo(String username, String from) {
  }

  public void successLogin(LoginResponse loginResponse) {
    this.activity.onLoginSuccess(loginResponse);
  }
}
