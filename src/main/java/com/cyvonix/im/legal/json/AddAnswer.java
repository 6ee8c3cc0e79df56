/*
 * Holds one reply to a follow-up question as a mutable, Serializable bean. It stores ids for the
 * follow-up, the replying user and the replying lawyer, plus the reply text and its time, each
 * behind a plain getter and setter with no checks.
 */
package com.cyvonix.im.legal.json;

import java.io.Serializable;

public class AddAnswer implements Serializable {

	/**
	 * Fixed stream version; changing it makes instances serialized under the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private Integer addAnswerId;
	private Integer addQuesId;
	private Integer replyUserId;
	private Integer replyLawyerId;
	private String additionalAnswer;
	/**
	 * Kept as free text; nothing here parses it or checks a date format.
	 */
	private String replyTime;
	public Integer getAddAnswerId() {
		return addAnswerId;
	}
	public Integer getAddQuesId() {
		return addQuesId;
	}
	public String getAdditionalAnswer() {
		return additionalAnswer;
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
	public void setAddAnswerId(Integer addAnswerId) {
		this.addAnswerId = addAnswerId;
	}
	public void setAddQuesId(Integer addQuesId) {
		this.addQuesId = addQuesId;
	}
	public void setAdditionalAnswer(String additionalAnswer) {
		this.additionalAnswer = additionalAnswer;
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
		return "AddAnswer [addAnswerId=" + addAnswerId + ", addQuesId="
				+ addQuesId + ", replyUserId=" + replyUserId
				+ ", replyLawyerId=" + replyLawyerId + ", additionalAnswer="
				+ additionalAnswer + ", replyTime=" + replyTime + "]";
	}

	
}
