/*
 * Summarizes one lawyer for list display: identifiers, office and place text, activity counters,
 * online status and duration, a star rating and a list of LawyerTag. Because the class is
 * Serializable, the objects in its tags list must also be serializable for Java serialization to
 * succeed, and LawyerTag is. getTagStr turns the tag list into one space-separated line and needs
 * tags to be set first.
 */
package com.cyvonix.im.legal.json;

import com.cyvonix.im.lkxne.util.CommonUtils;

import java.io.Serializable;
import java.util.List;

public class LawyerVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer acceptedNum;
	private Integer caseNum;
	private Integer commentNum;
	private Integer lawyerId;
	private String lawyerOffice;
	private String lawyerOfficeAddress;
	private String lawyerPlace;
	private String name;
	/**
	 * A boxed Boolean, so online can be null as well as true or false; unboxing a null into a
	 * boolean throws NullPointerException.
	 */
	private Boolean online;
	private Integer onlineDuration;
	private String photo;
	private Integer replyNum;
	private Double starLevel;
	private List<LawyerTag> tags;
	private Integer userId;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public Integer getAcceptedNum() {
		return acceptedNum;
	}

	public Integer getCaseNum() {
		return caseNum;
	}

	public Integer getCommentNum() {
		return commentNum;
	}

	public Integer getLawyerId() {
		return lawyerId;
	}

	public String getLawyerOffice() {
		return lawyerOffice;
	}

	public String getLawyerOfficeAddress() {
		return lawyerOfficeAddress;
	}

	public String getLawyerPlace() {
		return lawyerPlace;
	}

	public String getName() {
		return name;
	}

	public Boolean getOnline() {
		return online;
	}

	public Integer getOnlineDuration() {
		return onlineDuration;
	}

	public String getPhoto() {
		return photo;
	}

	public Integer getReplyNum() {
		return replyNum;
	}

	public Double getStarLevel() {
		return starLevel;
	}
	
	/**
	 * Appends each tag's text followed by one space, in list order, so tags A and B give "A B "
	 * with the trailing space kept. tags must be non-null, or the loop throws
	 * NullPointerException; an empty list yields an empty string.
	 */
	public String getTagStr() {
		StringBuffer buffer = new StringBuffer();
		for (LawyerTag tag : tags) {
			buffer.append(tag.getTag() + " ");
		}
		// Unlike getLawyerTagsStr in LawyerDetailVO, no trailing separator is trimmed here.
		return CommonUtils.isEmpty(buffer.toString()) ? "" : buffer.toString();
	}

	public List<LawyerTag> getTags() {
		return tags;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setAcceptedNum(Integer acceptedNum) {
		this.acceptedNum = acceptedNum;
	}

	public void setCaseNum(Integer caseNum) {
		this.caseNum = caseNum;
	}

	public void setCommentNum(Integer commentNum) {
		this.commentNum = commentNum;
	}

	public void setLawyerId(Integer lawyerId) {
		this.lawyerId = lawyerId;
	}

	public void setLawyerOffice(String lawyerOffice) {
		this.lawyerOffice = lawyerOffice;
	}

	public void setLawyerOfficeAddress(String lawyerOfficeAddress) {
		this.lawyerOfficeAddress = lawyerOfficeAddress;
	}

	public void setLawyerPlace(String lawyerPlace) {
		this.lawyerPlace = lawyerPlace;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOnline(Boolean online) {
		this.online = online;
	}

	public void setOnlineDuration(Integer onlineDuration) {
		this.onlineDuration = onlineDuration;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setReplyNum(Integer replyNum) {
		this.replyNum = replyNum;
	}

	public void setStarLevel(Double starLevel) {
		this.starLevel = starLevel;
	}

	/**
	 * Stores the caller's list without copying it; getTagStr reads the list at the time it is
	 * called.
	 */
	public void setTags(List<LawyerTag> tags) {
		this.tags = tags;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	/**
	 * The label reads LawyerVo, and the output includes every field.
	 */
	@Override
	public String toString() {
		return "LawyerVo [lawyerId=" + lawyerId + ", userId=" + userId + ", online=" + online + ", onlineDuration="
				+ onlineDuration + ", photo=" + photo + ", name=" + name + ", lawyerOffice=" + lawyerOffice
				+ ", lawyerOfficeAddress=" + lawyerOfficeAddress + ", lawyerPlace=" + lawyerPlace + ", starLevel="
				+ starLevel + ", commentNum=" + commentNum + ", caseNum=" + caseNum + ", replyNum=" + replyNum
				+ ", acceptedNum=" + acceptedNum + ", tags=" + tags + "]";
	}

}
