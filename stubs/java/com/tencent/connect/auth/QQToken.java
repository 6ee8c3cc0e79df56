// Stand-in for the QQ Open SDK's QQToken (the Tencent QQ SDK can't be had): the signed-in session.
package com.tencent.connect.auth;

public class QQToken {

	private String accessToken;
	private String openId;

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String token, String expiresIn) {
		accessToken = token;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String id) {
		openId = id;
	}
}
