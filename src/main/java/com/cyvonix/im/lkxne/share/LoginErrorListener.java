/*
 * Turns a failed login request into a failLogin call on the ShareUtil's listener, with a
 * login-failed label before the Volley error message.
 */
package com.cyvonix.im.lkxne.share;

import com.android.volley.VolleyError;

class LoginErrorListener implements com.android.volley.Response.ErrorListener{
	
	final ShareUtil shareUtil;
	
	LoginErrorListener(ShareUtil shareUtil) {
		this.shareUtil = shareUtil;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		shareUtil.listener.failLogin("登录失败：" + error.getMessage());
	}
	
}
