/*
 * An immutable request for one question's details. Note that the user id is a String here, while
 * the question id is an int.
 */
package com.cyvonix.im.legal.json;

/** 问题详情请求 */
public class QuestionInfoRequest {
	private String userId;
	private int questionId;

	public QuestionInfoRequest(String userId, int questionId) {
		this.userId = userId;
		this.questionId = questionId;
	}

	public String getUserId() {
		return userId;
	}

	public int getQuestionId() {
		return questionId;
	}
}
