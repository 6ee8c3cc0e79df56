/*
 * Flat record of one comment on an answer, holding both the ids and the display names of the user
 * and lawyer alongside question and answer ids, so a reader needs no further lookup. It is a plain
 * mutable bean and, unlike several sibling classes, does not implement Serializable.
 */
package com.cyvonix.im.legal.json;

public class AnsCommentVO {

	/**
	 * Boxed Integer ids default to null rather than 0, so an unset id can be told apart from zero.
	 */
	private Integer commentId;
	private Integer userId;
	private String userName;
	private Integer lawyerId;
	private String lawyerName;
	
	private Integer questionId;
	private Integer answerId;
	
	private String comment;
	/**
	 * Time is plain text; nothing here parses or orders it.
	 */
	private String commentTime;
	
	public Integer getAnswerId() {
		return answerId;
	}
	public String getComment() {
		return comment;
	}
	public Integer getCommentId() {
		return commentId;
	}
	public String getCommentTime() {
		return commentTime;
	}
	public Integer getLawyerId() {
		return lawyerId;
	}
	public String getLawyerName() {
		return lawyerName;
	}
	public Integer getQuestionId() {
		return questionId;
	}

	public Integer getUserId() {
		return userId;
	}
	public String getUserName() {
		return userName;
	}
	public void setAnswerId(Integer answerId) {
		this.answerId = answerId;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public void setCommentId(Integer commentId) {
		this.commentId = commentId;
	}
	public void setCommentTime(String commentTime) {
		this.commentTime = commentTime;
	}
	public void setLawyerId(Integer lawyerId) {
		this.lawyerId = lawyerId;
	}
	public void setLawyerName(String lawyerName) {
		this.lawyerName = lawyerName;
	}
	public void setQuestionId(Integer questionId) {
		this.questionId = questionId;
	}
	public void setUserId(Integer userId) {
		this.userId = userId;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	@Override
	public String toString() {
		// Concatenation prints any unset field as the text null.
		return "AnsCommentVO [commentId=" + commentId + ", userId=" + userId
				+ ", userName=" + userName + ", lawyerId=" + lawyerId
				+ ", lawyerName=" + lawyerName + ", questionId=" + questionId
				+ ", answerId=" + answerId + ", comment=" + comment
				+ ", commentTime=" + commentTime + "]";
	}
	
	
	
}
