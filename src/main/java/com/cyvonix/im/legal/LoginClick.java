package com.cyvonix.im.legal;

import android.view.View;

/**
 * Forwards a login button click to the activity's attemptLogin.
 */
class LoginClick implements View.OnClickListener {
    final LoginActivity2 activity;

    LoginClick(LoginActivity2 loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.attemptLogin();
    }
}
