/*
 * An immutable payload for submitting feedback, holding the int user id and the text, both set
 * once in the constructor.
 */
package com.cyvonix.im.legal.json;

/** 提交意见反馈（user.addfb） */
public class FeedBackRequest {
	private int userId;
	private String content;

	public FeedBackRequest(int userId, String content) {
		this.userId = userId;
		this.content = content;
	}

	public int getUserId() {
		return userId;
	}

	public String getContent() {
		return content;
	}
}
