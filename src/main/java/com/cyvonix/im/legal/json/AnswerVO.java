/*
 * Presents one answer to a question with the replying lawyer's profile details, highlight tags,
 * the follow-up questions asked on it, and flags for acceptance and card display. It is a
 * Serializable bean; the nested lists are held by reference, and each AddQuesVO element carries
 * its own reply.
 */
package com.cyvonix.im.legal.json;

import java.io.Serializable;
import java.util.List;

public class AnswerVO implements Serializable {
	/**
	 * Stream version, also exposed by the static getSerialversionuid.
	 */
	private static final long serialVersionUID = 1L;
	private Integer answerId;
	private Integer replyUserId;
	private Integer questionId;
	private Integer replyLawyerId;
	private String photo;  // 律师图片
	private Integer regType;
	private String answer;
	private String lawyerName;
	private String lawyerPlace;
	private String replyTime;
	private String lawyerOffice;
	/**
	 * Kept as text, so any count formatting is left to whoever fills it.
	 */
	private String agreeNum;
	private Integer level;
	private List<LawyerTag> tags;//亮点
	private List<AddQuesVO> addQues;
	/**
	 * Boxed Boolean may be null, meaning not set, while isShowCard below is primitive and defaults
	 * to false.
	 */
	private Boolean accepted;
	private boolean isShowCard;
	/**
	 * Static, so bean introspection, which looks only at instance methods, does not treat it as a
	 * property.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public Boolean getAccepted() {
		return accepted;
	}
	public List<AddQuesVO> getAddQues() {
		return addQues;
	}
	public String getAgreeNum() {
		return agreeNum;
	}
	public String getAnswer() {
		return answer;
	}
	public Integer getAnswerId() {
		return answerId;
	}
	public String getLawyerName() {
		return lawyerName;
	}
	public String getLawyerOffice() {
		return lawyerOffice;
	}
	public String getLawyerPlace() {
		return lawyerPlace;
	}
	public Integer getLevel() {
		return level;
	}
	public String getPhoto() {
		return photo;
	}
	public Integer getQuestionId() {
		return questionId;
	}
	public Integer getRegType() {
		return regType;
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
	public List<LawyerTag> getTags() {
		return tags;
	}
	
	/**
	 * With getter isShowCard and setter setShowCard, the bean property name is showCard, not
	 * isShowCard.
	 */
	public boolean isShowCard() {
		return isShowCard;
	}
	public void setAccepted(Boolean accepted) {
		this.accepted = accepted;
	}
	/**
	 * Stores the caller's list itself, so later changes to that list show through this object.
	 */
	public void setAddQues(List<AddQuesVO> addQues) {
		this.addQues = addQues;
	}
	public void setAgreeNum(String agreeNum) {
		this.agreeNum = agreeNum;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	public void setAnswerId(Integer answerId) {
		this.answerId = answerId;
	}
	public void setLawyerName(String lawyerName) {
		this.lawyerName = lawyerName;
	}
	public void setLawyerOffice(String lawyerOffice) {
		this.lawyerOffice = lawyerOffice;
	}
	public void setLawyerPlace(String lawyerPlace) {
		this.lawyerPlace = lawyerPlace;
	}
	public void setLevel(Integer level) {
		this.level = level;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public void setQuestionId(Integer questionId) {
		this.questionId = questionId;
	}
	public void setRegType(Integer regType) {
		this.regType = regType;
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
	public void setShowCard(boolean isShowCard) {
		this.isShowCard = isShowCard;
	}
	public void setTags(List<LawyerTag> tags) {
		this.tags = tags;
	}
	
	
	
	
}
