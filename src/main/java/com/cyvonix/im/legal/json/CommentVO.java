/*
 * Describes one comment on an answer: who wrote it, the lawyer, question and answer it belongs to,
 * the text, a star rating and a time. Every field is a boxed type, a String or a Date, so any
 * field not set is null, and all access goes through plain getters and setters.
 */
package com.cyvonix.im.legal.json;

import java.sql.Date;

/**
 * 答案评论VO
 */
public class CommentVO {
	private Integer commentId;	// 评论ID
	
	private Integer userId;	// 评论人id
	private String userName; // 评论人姓名
	
	private Integer lawyerId;	// 律师ID
	private String lawyerName; // 律师姓名

	private Integer questionId;	// 问题id
	private Integer answerId;	// 答案id
	
	private String comment;	// 评论内容
	/**
	 * Stored as Integer, unlike the float rating in EvaluateRequest and the Double one on Lawyer,
	 * so moving a rating between them needs an explicit conversion such as a cast or rounding.
	 */
	private Integer starLevel; // 星级
	/**
	 * This is java.sql.Date, whose toString prints only the date in yyyy-mm-dd form.
	 */
	private Date commentTime; // 评论时间
	public Integer getAnswerId() {
		return answerId;
	}

	public String getComment() {
		return comment;
	}

	public Integer getCommentId() {
		return commentId;
	}

	public Date getCommentTime() {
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

	public Integer getStarLevel() {
		return starLevel;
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

	public void setCommentTime(Date commentTime) {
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

	public void setStarLevel(Integer starLevel) {
		this.starLevel = starLevel;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	public String toString() {
		return "CommentVO [commentId=" + commentId + ", userId=" + userId
				+ ", userName=" + userName + ", lawyerId=" + lawyerId
				+ ", lawyerName=" + lawyerName + ", questionId=" + questionId
				+ ", answerId=" + answerId + ", comment=" + comment
				+ ", starLevel=" + starLevel + ", commentTime=" + commentTime
				+ "]";
	}


	
	
}
