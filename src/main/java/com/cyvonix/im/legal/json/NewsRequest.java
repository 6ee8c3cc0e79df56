/*
 * An immutable request body that carries only an int user id.
 */
package com.cyvonix.im.legal.json;

/** 首页新闻请求 */
public class NewsRequest {
	private int userId;

	public NewsRequest(int userId) {
		this.userId = userId;
	}

	public int getUserId() {
		return userId;
	}
}
