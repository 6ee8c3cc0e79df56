/*
 * Minimal answer record with id, text, reply time and lawyer name, built either empty or through
 * the four-argument constructor.
 */
package com.cyvonix.im.legal.json;

public class Answer {

	/**
	 * Primitive int, so an Answer made with the no-arg constructor reports id 0 until set, unlike
	 * the boxed ids used by the other VOs.
	 */
	private int answerId;
	private String answer;
	private String replyTime;
	private String lawyerName;
	public Answer(){}
	
	
	
	/**
	 * Arguments go straight into the fields in the order given.
	 */
	public Answer(int answerId, String answer, String replyTime,
			String lawyerName) {
		super();
		this.answerId = answerId;
		this.answer = answer;
		this.replyTime = replyTime;
		this.lawyerName = lawyerName;
	}



	public String getAnswer() {
		return answer;
	}
	public int getAnswerId() {
		return answerId;
	}
	public String getLawyerName() {
		return lawyerName;
	}
	public String getReplyTime() {
		return replyTime;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	public void setAnswerId(int answerId) {
		this.answerId = answerId;
	}
	public void setLawyerName(String lawyerName) {
		this.lawyerName = lawyerName;
	}
	public void setReplyTime(String replyTime) {
		this.replyTime = replyTime;
	}
	@Override
	public String toString() {
		return "Answer [answerId=" + answerId + ", answer=" + answer
				+ ", replyTime=" + replyTime + ", lawyerName=" + lawyerName
				+ "]";
	}

	
}
