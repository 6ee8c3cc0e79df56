/*
 * An immutable paging request that carries the user id, page number and page size. CommentRequest
 * extends it without adding anything.
 */
package com.cyvonix.im.legal.json;

/** 分页获取意见反馈（user.getfb） */
public class FeekBackRequest {
	private int userId;
	private int page;
	private int size;

	public FeekBackRequest(int userId, int page, int size) {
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
