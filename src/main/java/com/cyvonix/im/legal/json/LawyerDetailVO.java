/*
 * Holds the full profile of one lawyer: activity counters, office and contact text, career fields,
 * a star rating, and two nested lists, one of LawyerTag and one of RecentCase. Apart from plain
 * get/set pairs, getLawyerTagsStr builds a comma-joined tag line from lawyerTags, so that list
 * must be set before it is called. Every numeric field is boxed, so any of them reads null until
 * set.
 */
package com.cyvonix.im.legal.json;

import com.cyvonix.im.lkxne.util.CommonUtils;

import java.util.List;

public class LawyerDetailVO {

	private Integer acceptedNum;
	private Integer caseNum;
	private Integer commentNum;
	private Integer detailId;
	private String educationBackground;
	private String introduction;
	private String lawyerCardNo;
	private Integer lawyerId;
	private String lawyerOffice;
	private String lawyerOfficeAddress;
	private String lawyerOfficeChief;
	private String lawyerOfficeTel;
	private String lawyerPlace;
	/**
	 * The start time is kept as raw text; nothing in this class parses or checks its format.
	 */
	private String lawyerStartTime;
	private List<LawyerTag> lawyerTags;
	private Integer level;
	private String mainCase;
	private String mainProject;
	private String motto;
	private String name;
	private String photo;
	private Integer questNum;
	private List<RecentCase> recentCase;
	private Integer replyNum;
	/**
	 * A boxed Double, so a missing rating stays null rather than reading 0.0.
	 */
	private Double starLevel;

	public Integer getAcceptedNum() {
		return acceptedNum;
	}

	public Integer getCaseNum() {
		return caseNum;
	}

	public Integer getCommentNum() {
		return commentNum;
	}

	public Integer getDetailId() {
		return detailId;
	}

	public String getEducationBackground() {
		return educationBackground;
	}

	public String getIntroduction() {
		return introduction;
	}

	public String getLawyerCardNo() {
		return lawyerCardNo;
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

	public String getLawyerOfficeChief() {
		return lawyerOfficeChief;
	}

	public String getLawyerOfficeTel() {
		return lawyerOfficeTel;
	}

	public String getLawyerPlace() {
		return lawyerPlace;
	}

	public String getLawyerStartTime() {
		return lawyerStartTime;
	}

	public List<LawyerTag> getLawyerTags() {
		return lawyerTags;
	}

	/**
	 * Joins the tag text of each LawyerTag in lawyerTags with commas, in list order. lawyerTags
	 * must be non-null, or the for-each loop throws NullPointerException.
	 */
	public String getLawyerTagsStr() {
		StringBuffer buffer = new StringBuffer();
		for (LawyerTag tag : lawyerTags) {
			// Every tag adds a trailing comma, so the buffer ends in one extra comma once any tag
			// is appended. A null tag text is appended as the literal text null by string
			// concatenation.
			buffer.append(tag.getTag() + ",");
		}
		String tagStr = buffer.toString();
		// Example: tags A and B build A,B, and substring drops the last character to return A,B.
		// The check guards the substring call, which would throw on a zero-length string because
		// its end index would be -1.
		return CommonUtils.isEmpty(tagStr) ? "" : tagStr.substring(0,tagStr.length()-1);
	}
	
	public Integer getLevel() {
		return level;
	}

	public String getMainCase() {
		return mainCase;
	}

	public String getMainProject() {
		return mainProject;
	}

	public String getMotto() {
		return motto;
	}

	public String getName() {
		return name;
	}

	public String getPhoto() {
		return photo;
	}

	public Integer getQuestNum() {
		return questNum;
	}

	/**
	 * Returns the field's own list reference, so changes made through it show up in this object.
	 */
	public List<RecentCase> getRecentCase() {
		return recentCase;
	}

	public Integer getReplyNum() {
		return replyNum;
	}

	public Double getStarLevel() {
		return starLevel;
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

	public void setDetailId(Integer detailId) {
		this.detailId = detailId;
	}

	public void setEducationBackground(String educationBackground) {
		this.educationBackground = educationBackground;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public void setLawyerCardNo(String lawyerCardNo) {
		this.lawyerCardNo = lawyerCardNo;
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

	public void setLawyerOfficeChief(String lawyerOfficeChief) {
		this.lawyerOfficeChief = lawyerOfficeChief;
	}

	public void setLawyerOfficeTel(String lawyerOfficeTel) {
		this.lawyerOfficeTel = lawyerOfficeTel;
	}

	public void setLawyerPlace(String lawyerPlace) {
		this.lawyerPlace = lawyerPlace;
	}

	public void setLawyerStartTime(String lawyerStartTime) {
		this.lawyerStartTime = lawyerStartTime;
	}

	/**
	 * Stores the caller's list reference without copying it; getLawyerTagsStr reads this list each
	 * time it is called.
	 */
	public void setLawyerTags(List<LawyerTag> lawyerTags) {
		this.lawyerTags = lawyerTags;
	}

	public void setLevel(Integer level) {
		this.level = level;
	}

	public void setMainCase(String mainCase) {
		this.mainCase = mainCase;
	}

	public void setMainProject(String mainProject) {
		this.mainProject = mainProject;
	}

	public void setMotto(String motto) {
		this.motto = motto;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setQuestNum(Integer questNum) {
		this.questNum = questNum;
	}

	public void setRecentCase(List<RecentCase> recentCase) {
		this.recentCase = recentCase;
	}

	public void setReplyNum(Integer replyNum) {
		this.replyNum = replyNum;
	}

	public void setStarLevel(Double starLevel) {
		this.starLevel = starLevel;
	}

	/**
	 * Prints every field, with the nested lists rendered through their own toString, in an order
	 * that differs from the declarations.
	 */
	@Override
	public String toString() {
		return "LawyerDetailVO [detailId=" + detailId + ", lawyerId=" + lawyerId + ", acceptedNum=" + acceptedNum
				+ ", replyNum=" + replyNum + ", questNum=" + questNum + ", educationBackground=" + educationBackground
				+ ", mainProject=" + mainProject + ", mainCase=" + mainCase + ", introduction=" + introduction
				+ ", motto=" + motto + ", photo=" + photo + ", lawyerCardNo=" + lawyerCardNo + ", lawyerStartTime="
				+ lawyerStartTime + ", lawyerOffice=" + lawyerOffice + ", lawyerOfficeAddress=" + lawyerOfficeAddress
				+ ", lawyerPlace=" + lawyerPlace + ", lawyerOfficeTel=" + lawyerOfficeTel + ", lawyerOfficeChief="
				+ lawyerOfficeChief + ", name=" + name + ", level=" + level + ", starLevel=" + starLevel
				+ ", commentNum=" + commentNum + ", caseNum=" + caseNum + ", lawyerTags=" + lawyerTags + ", recentCase="
				+ recentCase + "]";
	}

	
}
