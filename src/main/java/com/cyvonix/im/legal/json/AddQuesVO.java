/*
 * Describes one follow-up question together with its optional reply, nesting an AddAnswer so both
 * travel as a single Serializable object. State is set either all at once through the full
 * constructor or field by field through setters, and toString prints the nested reply inline.
 */
package com.cyvonix.im.legal.json;

import java.io.Serializable;

public class AddQuesVO implements Serializable {

	/**
	 * Explicit stream version; serialized copies can only be read back while this value stays the
	 * same.
	 */
	private static final long serialVersionUID = -4175623101704021534L;
	
	
	private Integer addQuesId;
	private Integer userId;
	private Integer answerId;
	private String additionalQuestion;
	private String additionalTime;
	
	/**
	 * Must stay a Serializable type: if it held a non-serializable object, writing this VO would
	 * throw NotSerializableException.
	 */
	private AddAnswer addAnswer;
	
	public AddQuesVO(){}
	
	/**
	 * Stores each argument as given, with no copying or null checks.
	 */
	public AddQuesVO(Integer addQuesId, Integer userId, Integer answerId,
			String additionalQuestion, String additionalTime,
			AddAnswer addAnswer) {
		super();
		this.addQuesId = addQuesId;
		this.userId = userId;
		this.answerId = answerId;
		this.additionalQuestion = additionalQuestion;
		this.additionalTime = additionalTime;
		this.addAnswer = addAnswer;
	}

	public AddAnswer getAddAnswer() {
		return addAnswer;
	}

	public Integer getAddQuesId() {
		return addQuesId;
	}

	public String getAdditionalQuestion() {
		return additionalQuestion;
	}

	public String getAdditionalTime() {
		return additionalTime;
	}

	public Integer getAnswerId() {
		return answerId;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setAddAnswer(AddAnswer addAnswer) {
		this.addAnswer = addAnswer;
	}

	public void setAddQuesId(Integer addQuesId) {
		this.addQuesId = addQuesId;
	}

	public void setAdditionalQuestion(String additionalQuestion) {
		this.additionalQuestion = additionalQuestion;
	}

	public void setAdditionalTime(String additionalTime) {
		this.additionalTime = additionalTime;
	}

	public void setAnswerId(Integer answerId) {
		this.answerId = answerId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		return "AddQuesVO [addQuesId=" + addQuesId + ", userId=" + userId
				+ ", answerId=" + answerId + ", additionalQuestion="
				+ additionalQuestion + ", additionalTime=" + additionalTime
				+ ", addAnswer=" + addAnswer + "]";
	}

}
