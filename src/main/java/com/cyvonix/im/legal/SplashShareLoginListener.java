package com.cyvonix.im.legal;

import android.content.Intent;

import com.cyvonix.im.legal.json.LoginResponse;
import com.cyvonix.im.lkxne.share.ShareUtil.ShareLoginListener;

/**
 * Third-party login result on the splash screen: success opens the main screen, a failure the
 * login screen.
 */
class SplashShareLoginListener implements ShareLoginListener {
  final SplashActivity activity;

  SplashShareLoginListener(SplashActivity splashActivity) {
    this.activity = splashActivity;
  }

  /**
   * Ignored: the splash screen takes no action for this callback.
   */
  public void code14ToDo(String accessToken, String openId) {
  }

  public void successLogin(LoginResponse loginResponse) {
    this.activity.onLoginSuccess(loginResponse);
  }

  public void failLogin(String msg) {
    this.activity.showMessage(msg);
    this.activity.startActivity(new Intent(this.activity.context, LoginActivity2.class));
    this.activity.finish();
  }
}
