/*
 * Reuses FeekBackRequest's userId, page and size unchanged for the comment-list request.
 */
package com.cyvonix.im.legal.json;

/** 我的评价列表请求：字段同意见反馈的分页请求 */
public class CommentRequest extends FeekBackRequest {

	public CommentRequest(int userId, int page, int size) {
		super(userId, page, size);
	}
}
