/*
 * Carries a rating of an answer: user, lawyer, question and answer ids as Strings, a comment text
 * and a float star level. Values are stored and read back unchanged; nothing here parses or checks
 * them.
 */
package com.cyvonix.im.legal.json;

public class EvaluateRequest {
	@Override
	public String toString() {
		return "EvaluateRequest [userId=" + userId + ", lawyerId=" + lawyerId
				+ ", questionId=" + questionId + ", answerId=" + answerId
				+ ", comment=" + comment + ", starLevel=" + starLevel + "]";
	}

	private String userId;
	private String lawyerId;
	private String questionId;
	private String answerId;
	private String comment;
	/**
	 * A primitive float, so an unset rating reads as 0.0 rather than null, and fractional values
	 * such as 4.5 fit.
	 */
	private float starLevel;

	public EvaluateRequest() {
		super();
	}

	/**
	 * The four id Strings come first and map by position, so passing them in another order still
	 * compiles.
	 */
	public EvaluateRequest(String userId, String lawyerId, String questionId,
			String answerId, String comment, float starLevel) {
		super();
		this.userId = userId;
		this.lawyerId = lawyerId;
		this.questionId = questionId;
		this.answerId = answerId;
		this.comment = comment;
		this.starLevel = starLevel;
	}

	public String getAnswerId() {
		return answerId;
	}

	public String getComment() {
		return comment;
	}

	public String getLawyerId() {
		return lawyerId;
	}

	public String getQuestionId() {
		return questionId;
	}

	public float getStarLevel() {
		return starLevel;
	}

	public String getUserId() {
		return userId;
	}

	public void setAnswerId(String answerId) {
		this.answerId = answerId;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setLawyerId(String lawyerId) {
		this.lawyerId = lawyerId;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public void setStarLevel(float starLevel) {
		this.starLevel = starLevel;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
