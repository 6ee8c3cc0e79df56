package com.cyvonix.im.legal;

import android.content.Intent;
import android.view.View;

/**
 * Opens RegisterActivity_ from the login screen's context.
 */
class RegisterClick implements View.OnClickListener {
    final LoginActivity2 activity;

    RegisterClick(LoginActivity2 loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity.context, RegisterActivity_.class));
    }
}
