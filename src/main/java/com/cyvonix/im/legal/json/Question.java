/*
 * Carries one question together with its answer. The asking side holds a title, description and
 * time; the answering side holds an answer id, text and reply time; lawyer target fields and three
 * integer status fields complete it. Times are plain strings, every field stays null until set,
 * and no method here relates the fields to one another.
 */
package com.cyvonix.im.legal.json;

public class Question {

	private String answer;
	private Integer answerId;
	/**
	 * flag, flag2 and state are boxed, so each may be null; this class only stores and prints them
	 * and never interprets their values.
	 */
	private Integer flag;
	private Integer flag2;
	/**
	 * lawyerName, toLawyerName and toLawyerId are separate fields, each set on its own; nothing
	 * here keeps them consistent with one another.
	 */
	private String lawyerName;
	private String questionDescription;
	private Integer questionId;
	/**
	 * Kept as text; no time parsing happens in this class.
	 */
	private String questionTime;
	private String questionTitle;
	private String replyTime;
	private Integer state;
	private Integer toLawyerId;
	private String toLawyerName;
	
	public String getAnswer() {
		return answer;
	}

	public Integer getAnswerId() {
		return answerId;
	}

	public Integer getFlag() {
		return flag;
	}

	public Integer getFlag2() {
		return flag2;
	}

	public String getLawyerName() {
		return lawyerName;
	}

	public String getQuestionDescription() {
		return questionDescription;
	}

	public Integer getQuestionId() {
		return questionId;
	}

	public String getQuestionTime() {
		return questionTime;
	}

	public String getQuestionTitle() {
		return questionTitle;
	}

	public String getReplyTime() {
		return replyTime;
	}

	public Integer getState() {
		return state;
	}

	public Integer getToLawyerId() {
		return toLawyerId;
	}

	public String getToLawyerName() {
		return toLawyerName;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setAnswerId(Integer answerId) {
		this.answerId = answerId;
	}

	public void setFlag(Integer flag) {
		this.flag = flag;
	}

	public void setFlag2(Integer flag2) {
		this.flag2 = flag2;
	}

	public void setLawyerName(String lawyerName) {
		this.lawyerName = lawyerName;
	}

	public void setQuestionDescription(String questionDescription) {
		this.questionDescription = questionDescription;
	}

	public void setQuestionId(Integer questionId) {
		this.questionId = questionId;
	}

	public void setQuestionTime(String questionTime) {
		this.questionTime = questionTime;
	}

	public void setQuestionTitle(String questionTitle) {
		this.questionTitle = questionTitle;
	}

	public void setReplyTime(String replyTime) {
		this.replyTime = replyTime;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public void setToLawyerId(Integer toLawyerId) {
		this.toLawyerId = toLawyerId;
	}

	public void setToLawyerName(String toLawyerName) {
		this.toLawyerName = toLawyerName;
	}

	/**
	 * Prints every field: the question side first, then the answer side, then the lawyer and
	 * status fields.
	 */
	@Override
	public String toString() {
		return "Question [questionId=" + questionId + ", questionTitle=" + questionTitle + ", questionDescription="
				+ questionDescription + ", questionTime=" + questionTime + ", answerId=" + answerId + ", answer="
				+ answer + ", replyTime=" + replyTime + ", lawyerName=" + lawyerName + ", toLawyerId=" + toLawyerId
				+ ", toLawyerName=" + toLawyerName + ", flag=" + flag + ", flag2=" + flag2 + ", state=" + state + "]";
	}

}
