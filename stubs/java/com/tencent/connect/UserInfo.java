// Stand-in for the QQ Open SDK's UserInfo (the Tencent QQ SDK can't be had): get_user_info answers the
// profile of the signed-in account (qq.test.openid) from qq.test.nickname and qq.test.figureurl.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiCallback;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

	private final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	public void getUserInfo(IUiListener listener) {
		if (token.getAccessToken() == null || token.getOpenId() == null || !token.getOpenId().equals(System.getProperty("qq.test.openid"))) {
			UiCallback.post(listener, null, new UiError(100030, "not signed in", null));
			return;
		}
		try {
			UiCallback.post(listener, new JSONObject().put("nickname", System.getProperty("qq.test.nickname", ""))
					.put("figureurl_qq_2", System.getProperty("qq.test.figureurl", "")), null);
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}
}
