package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.cyvonix.im.lkxne.base.LoadingDialog;
import com.cyvonix.im.legal.json.LoginResponse;

/**
 * On a successful phone login, dismisses the loading dialog, hands the response to the activity's
 * saveUserInfo, then stores the account, login type "phone" and password in preferences.
 */
class LoginResponseListener implements Response.Listener<LoginResponse> {
    private final LoadingDialog loadingDialog;
    private final String account;
    private final String password;
    final LoginActivity2 activity;

    LoginResponseListener(LoginActivity2 loginActivity, LoadingDialog loadingDialog, String account, String password) {
        this.activity = loginActivity;
        this.loadingDialog = loadingDialog;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onResponse(LoginResponse loginResponse) {
        this.loadingDialog.dismiss();
        this.activity.saveUserInfo(loginResponse);
        // The chained puts are written together by the single apply, which saves asynchronously.
        this.activity.prefs.edit().account().put(this.account).loginType().put("phone").password().put(this.password).apply();
    }
}
