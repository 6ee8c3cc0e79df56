/*
 * An immutable request body holding only a string user id.
 */
package com.cyvonix.im.legal.json;

/** 只带用户id的请求 */
public class UserIdRequest {
	private String userId;

	public UserIdRequest(String userId) {
		this.userId = userId;
	}

	public String getUserId() {
		return userId;
	}
}
