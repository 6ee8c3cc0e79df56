package com.cyvonix.im.lkxne.share;

import java.io.Serializable;

/**
 * 微信用户信息（sns/userinfo）
 */
public class WXUserInfo implements Serializable {

	private String openid;
	private String nickname;
	// 头像地址
	private String headimgurl;

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}

	@Override
	public String toString() {
		return "WXUserInfo [openid=" + openid + ", nickname=" + nickname + ", headimgurl=" + headimgurl + "]";
	}
}
