package com.cyvonix.im.lkxne.share;

/**
 * QQ登录返回的授权信息
 */
public class QQLoginRespons {

	private String access_token;
	// 有效期（秒）
	private String expires_in;
	private String openid;

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public String getExpires_in() {
		return expires_in;
	}

	public void setExpires_in(String expires_in) {
		this.expires_in = expires_in;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	@Override
	public String toString() {
		return "QQLoginRespons [access_token=" + access_token + ", expires_in=" + expires_in + ", openid=" + openid + "]";
	}
}
