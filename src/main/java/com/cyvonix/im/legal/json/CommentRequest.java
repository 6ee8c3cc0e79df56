package com.cyvonix.im.legal.json;

/** 我的评价列表请求 */
public class CommentRequest {
	private int userId;
	private int page;
	private int size;

	public CommentRequest(int userId, int page, int size) {
		this.userId = userId;
		this.page = page;
		this.size = size;
	}

	public int getUserId() {
		return userId;
	}

	public int getPage() {
		return page;
	}

	public int getSize() {
		return size;
	}
}
