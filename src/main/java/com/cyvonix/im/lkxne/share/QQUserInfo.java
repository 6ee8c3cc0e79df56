package com.cyvonix.im.lkxne.share;

import java.io.Serializable;

/**
 * QQ用户信息（get_user_info）
 */
public class QQUserInfo implements Serializable {

	private String openId;
	private String nickname;
	// 100x100的QQ头像
	private String figureurl_qq_2;

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getFigureurl_qq_2() {
		return figureurl_qq_2;
	}

	public void setFigureurl_qq_2(String figureurl_qq_2) {
		this.figureurl_qq_2 = figureurl_qq_2;
	}
}
