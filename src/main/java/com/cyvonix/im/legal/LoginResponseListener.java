package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.legal.json.LoginResponse;
import com.cyvonix.im.lkxne.util.UserPrefFields;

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
        ((UserPrefFields) ((UserPrefFields) ((UserPrefFields) this.activity.userPrefs.edit().getAccount().put(this.account)).getAccountType().put("phone")).getPassword().put(this.password)).apply();
    }
}
