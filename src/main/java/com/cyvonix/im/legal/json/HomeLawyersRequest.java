/*
 * An immutable request body that carries only an int user id.
 */
package com.cyvonix.im.legal.json;

/** 首页律师请求 */
public class HomeLawyersRequest {
	private int userId;

	public HomeLawyersRequest(int userId) {
		this.userId = userId;
	}

	public int getUserId() {
		return userId;
	}
}
