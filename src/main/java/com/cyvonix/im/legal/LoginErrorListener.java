package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cyvonix.im.lkxne.base.LoadingDialog;

/**
 * Handles a failed login request by showing a message with a fixed prefix plus the Volley error
 * text, then dismissing the loading dialog.
 */
class LoginErrorListener implements Response.ErrorListener {
    private final LoadingDialog loadingDialog;
    final LoginActivity2 activity;

    LoginErrorListener(LoginActivity2 loginActivity, LoadingDialog loadingDialog) {
        this.activity = loginActivity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        this.activity.showMessage("登录失败：" + volleyError.getMessage());
        this.loadingDialog.dismiss();
    }
}
