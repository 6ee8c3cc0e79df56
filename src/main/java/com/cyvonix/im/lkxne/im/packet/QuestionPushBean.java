/*
 * Plain data holder for a consultation push: a string type code, the question's numeric id, the
 * question and answer text, and the asking user and replying lawyer, with getters, setters and a
 * toString for logging.
 */
package com.cyvonix.im.lkxne.im.packet;

public class QuestionPushBean {

	/**
	 * The codes are strings, so compare them against type with equals, not with ==.
	 */
	public static final String NEW_ASK = "1"; // 律师收到新咨询
	public static final String NEW_ADD_ASK = "2"; // 用户追问问题推送消息
	public static final String NEW_REPLY = "3"; // 律师回复推送(用户收到)
	public static final String NEW_ADD_REPLY = "4"; // 律师追答推送（用户收到）

	/**
	 * Nothing checks this against the four codes, so any string, null included, can be stored.
	 */
	private String type; // 咨询推送类型
	private int questionId; // 问题Id
	private String question; // 问题
	private String answer; // 回答
	private String quesUser; // "quesUser":"提问用户"
	private String replyLawyer; // 回复问题的律师

	public QuestionPushBean() {
	}

	/**
	 * Stores every argument as given, with no validation.
	 */
	public QuestionPushBean(String type, int questionId, String question,
			String answer, String quesUser, String replyLawyer) {
		this.type = type;
		this.questionId = questionId;
		this.question = question;
		this.answer = answer;
		this.quesUser = quesUser;
		this.replyLawyer = replyLawyer;
	}

	public String getAnswer() {
		return answer;
	}

	public String getQuesUser() {
		return quesUser;
	}

	public String getQuestion() {
		return question;
	}

	public int getQuestionId() {
		return questionId;
	}

	public String getReplyLawyer() {
		return replyLawyer;
	}

	public String getType() {
		return type;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public void setQuesUser(String quesUser) {
		this.quesUser = quesUser;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}

	public void setReplyLawyer(String replyLawyer) {
		this.replyLawyer = replyLawyer;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Includes the full question and answer text, so the result can be long.
	 */
	@Override
	public String toString() {
		return "QuestionPushBean [type=" + type + ", questionId=" + questionId
				+ ", question=" + question + ", answer=" + answer
				+ ", quesUser=" + quesUser + ", replyLawyer=" + replyLawyer
				+ "]";
	}

}
