/*
 * Carries the paging query for comments on one answer: a user id, an answer id, a page number and
 * a page size. They are set all at once through the four-argument constructor or one by one
 * through setters, and all four are int, so any value left unset reads as 0.
 */
package com.cyvonix.im.legal.json;

public class CommentListRequest {
	
	@Override
	public String toString() {
		return "CommentListRequest [userId=" + userId + ", answerId=" + answerId
				+ ", page=" + page + ", size=" + size + "]";
	}
	private int userId;
	private int answerId;
	private int page;
	private int size;
	
	
	public CommentListRequest() {
		super();
	}
	/**
	 * Arguments map by position to userId, answerId, page, size, so swapping two of these ints
	 * still compiles.
	 */
	public CommentListRequest(int userId, int answerId, int page, int size) {
		super();
		this.userId = userId;
		this.answerId = answerId;
		this.page = page;
		this.size = size;
	}
	public int getAnswerId() {
		return answerId;
	}
	public int getPage() {
		return page;
	}
	public int getSize() {
		return size;
	}
	public int getUserId() {
		return userId;
	}
	public void setAnswerId(int answerId) {
		this.answerId = answerId;
	}
	public void setPage(int page) {
		this.page = page;
	}
	public void setSize(int size) {
		this.size = size;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	
}
