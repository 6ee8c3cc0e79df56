/*
 * An immutable request naming the user, the question and the chosen answer.
 */
package com.cyvonix.im.legal.json;

/** 采纳回答（结案）请求 */
public class ReplyRequest {
	private int userId;
	private int questionId;
	/**
	 * answerId is a boxed Integer, so unlike the two int ids it can be null.
	 */
	private Integer answerId;

	public ReplyRequest(int userId, int questionId, Integer answerId) {
		this.userId = userId;
		this.questionId = questionId;
		this.answerId = answerId;
	}

	public int getUserId() {
		return userId;
	}

	public int getQuestionId() {
		return questionId;
	}

	public Integer getAnswerId() {
		return answerId;
	}
}
