/*
 * On a successful registration response, saves the entered user name and password to the
 * activity's preferences, toasts the server message, and closes the register activity.
 */
package com.cyvonix.im.legal;

import com.android.volley.Response;
import com.cyvonix.im.legal.json.BaseResponse;

/**
 * 注册成功：记下账号密码，回到登录页
 */
class RegisterSuccessListener implements Response.Listener<BaseResponse> {
	final RegisterActivity activity;
	private final String userName;
	private final String password;

	RegisterSuccessListener(RegisterActivity activity, String userName, String password) {
		this.activity = activity;
		this.userName = userName;
		this.password = password;
	}

	@Override
	public void onResponse(BaseResponse response) {
		activity.prefs.edit().account().put(userName).password().put(password).apply();
		activity.showToast(response.getReMsg());
		// Closing the page returns to the activity beneath it in the back stack.
		activity.finish();
	}
}
