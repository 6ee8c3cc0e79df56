/*
 * Bundles a comment text with the ids of the user, lawyer, question and answer it belongs to. The
 * ids are primitive ints, so an id that was never set reads as 0 rather than null.
 */
package com.cyvonix.im.legal.json;

public class SaveCommentRequest {

	private int userId;
	private int lawyerId;
	private int questionId;
	private int answerId;
	private String comment;
	
	public SaveCommentRequest() {
		super();
	}

	/**
	 * All five values are stored exactly as passed; nothing checks that the ids are positive or
	 * that the comment is non-empty. The four leading ints share a type, so a swapped pair
	 * compiles unnoticed.
	 */
	public SaveCommentRequest(int userId, int lawyerId, int questionId,
			int answerId, String comment) {
		super();
		this.userId = userId;
		this.lawyerId = lawyerId;
		this.questionId = questionId;
		this.answerId = answerId;
		this.comment = comment;
	}

	public int getAnswerId() {
		return answerId;
	}

	public String getComment() {
		return comment;
	}

	public int getLawyerId() {
		return lawyerId;
	}

	public int getQuestionId() {
		return questionId;
	}

	public int getUserId() {
		return userId;
	}

	public void setAnswerId(int answerId) {
		this.answerId = answerId;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setLawyerId(int lawyerId) {
		this.lawyerId = lawyerId;
	}

	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		return "SaveCommentRequest [userId=" + userId + ", lawyerId="
				+ lawyerId + ", questionId=" + questionId + ", answerId="
				+ answerId + ", comment=" + comment + "]";
	}
	
}
