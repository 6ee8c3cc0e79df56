/*
 * Merges an answer and one follow-up round into a single flat record. The original answer's ids,
 * text and time sit beside the follow-up question and its time, the follow-up reply and its time,
 * and an acceptance flag. It is filled either by the eleven-argument constructor or by setters,
 * and it is not Serializable.
 */
package com.cyvonix.im.legal.json;

/**
 * 包含追问和追答解答
 *
 */
public class BAnswer {
	
	private Integer answerId;
	private Integer questionId;
	private Integer replyUserId;
	private Integer replyLawyerId;
	private String answer;
	private String replyTime;
	
	private String additionalAnswer;
	private String additionalReplyTime;

	
	/**
	 * Primitive, so it reads false until set, including after the no-arg constructor.
	 */
	private boolean accepted;//当前追问对应的追答是否已被验收	
	
	private String additionalQuestion;
	private String additionalQuestionTime;
	
	/**
	 * Leaves every reference field null and accepted false, ready for filling through setters.
	 */
	public BAnswer(){
		super();
	}
	
	/**
	 * Parameters are positional and many share a type. The follow-up reply text and time come
	 * before accepted, while the follow-up question and its time come after it. Swapping two
	 * String arguments still compiles but stores text in the wrong field.
	 */
	public BAnswer(Integer answerId, Integer questionId, Integer replyUserId,
			Integer replyLawyerId, String answer, String replyTime,
			String additionalAnswer, String additionalReplyTime,
			boolean accepted, String additionalQuestion, String additionalQuestionTime) {
		super();
		this.answerId = answerId;
		this.questionId = questionId;
		this.replyUserId = replyUserId;
		this.replyLawyerId = replyLawyerId;
		this.answer = answer;
		this.replyTime = replyTime;
		this.additionalAnswer = additionalAnswer;
		this.additionalReplyTime = additionalReplyTime;
		this.accepted = accepted;
		this.additionalQuestion = additionalQuestion;
		this.additionalQuestionTime = additionalQuestionTime;
	}

	public String getAdditionalAnswer() {
		return additionalAnswer;
	}

	public String getAdditionalQuestion() {
		return additionalQuestion;
	}

	public String getAdditionalQuestionTime() {
		return additionalQuestionTime;
	}

	public String getAdditionalReplyTime() {
		return additionalReplyTime;
	}

	public String getAnswer() {
		return answer;
	}

	public Integer getAnswerId() {
		return answerId;
	}

	public Integer getQuestionId() {
		return questionId;
	}

	public Integer getReplyLawyerId() {
		return replyLawyerId;
	}

	public String getReplyTime() {
		return replyTime;
	}

	public Integer getReplyUserId() {
		return replyUserId;
	}

	/**
	 * Uses is rather than get because the field is a primitive boolean; the bean property name is
	 * accepted.
	 */
	public boolean isAccepted() {
		return accepted;
	}

	public void setAccepted(boolean accepted) {
		this.accepted = accepted;
	}

	public void setAdditionalAnswer(String additionalAnswer) {
		this.additionalAnswer = additionalAnswer;
	}


	public void setAdditionalQuestion(String additionalQuestion) {
		this.additionalQuestion = additionalQuestion;
	}


	public void setAdditionalQuestionTime(String additionalQuestionTime) {
		this.additionalQuestionTime = additionalQuestionTime;
	}


	public void setAdditionalReplyTime(String additionalReplyTime) {
		this.additionalReplyTime = additionalReplyTime;
	}


	public void setAnswer(String answer) {
		this.answer = answer;
	}


	public void setAnswerId(Integer answerId) {
		this.answerId = answerId;
	}


	public void setQuestionId(Integer questionId) {
		this.questionId = questionId;
	}


	public void setReplyLawyerId(Integer replyLawyerId) {
		this.replyLawyerId = replyLawyerId;
	}


	public void setReplyTime(String replyTime) {
		this.replyTime = replyTime;
	}


	public void setReplyUserId(Integer replyUserId) {
		this.replyUserId = replyUserId;
	}

	
	@Override
	public String toString() {
		// Lists all eleven fields, printing unset ones as null.
		return "BAnswer [answerId=" + answerId + ", questionId=" + questionId
				+ ", replyUserId=" + replyUserId + ", replyLawyerId="
				+ replyLawyerId + ", answer=" + answer + ", replyTime="
				+ replyTime + ", additionalAnswer=" + additionalAnswer
				+ ", additionalReplyTime=" + additionalReplyTime
				+ ", accepted=" + accepted + ", additionalQuestion="
				+ additionalQuestion + ", additionalQuestionTime="
				+ additionalQuestionTime + "]";
	}



	



}
