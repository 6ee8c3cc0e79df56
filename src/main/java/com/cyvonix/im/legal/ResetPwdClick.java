package com.cyvonix.im.legal;

import android.content.Intent;
import android.view.View;

/**
 * Opens ResetPwdActivity from the login screen's context.
 */
class ResetPwdClick implements View.OnClickListener {
    final LoginActivity2 activity;

    ResetPwdClick(LoginActivity2 loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity.context, ResetPwdActivity.class));
    }
}
