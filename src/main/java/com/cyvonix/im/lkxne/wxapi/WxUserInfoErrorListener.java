/*
 * When the profile request fails, logs and toasts the Volley message, then finishes the entry
 * activity, which ends this WeChat login attempt.
 */
package com.cyvonix.im.lkxne.wxapi;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 微信方法--3：获取用户信息失败
 */
class WxUserInfoErrorListener implements Response.ErrorListener {

	final WXEntryActivity activity;

	WxUserInfoErrorListener(WXEntryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		System.out.println(error.getMessage());
		Toast.makeText(activity, "微信登录失败：" + error.getMessage(), Toast.LENGTH_SHORT).show();
		activity.finish();
	}

}
