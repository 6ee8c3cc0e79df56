package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.legal.json.LoginResponse;

class LoginResponseListener implements Response.Listener<LoginResponse> {
    private final LoadingDialog loadingDialog;
    private final String account;
    private final String password;
    final LoginActivity2 activity;

    LoginResponseListener(LoginActivity2 loginActivity, LoadingDialog loadingDialog, String str, String str2) {
        this.activity = loginActivity;
        this.loadingDialog = loadingDialog;
        this.account = str;
        this.password = str2;
    }

    @Override
    public void onResponse(LoginResponse loginRespon) {
        this.loadingDialog.dismiss();
        this.activity.saveUserInfo(loginRespon);
        this.activity.prefs.edit().account().put(this.account).loginType().put("phone").password().put(this.password).apply();
    }
}
