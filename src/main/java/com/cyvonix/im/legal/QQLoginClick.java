package com.cyvonix.im.legal;

import android.view.View;

/**
 * Starts QQ login with scope "all" and the activity's qqAuthListener only when no valid session
 * exists; otherwise a click does nothing.
 */
class QQLoginClick implements View.OnClickListener {
    final LoginActivity2 activity;

    QQLoginClick(LoginActivity2 loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onClick(View view) {
        if (!this.activity.tencent.isSessionValid()) {
            this.activity.tencent.login(this.activity, "all", this.activity.qqAuthListener);
        }
    }
}
