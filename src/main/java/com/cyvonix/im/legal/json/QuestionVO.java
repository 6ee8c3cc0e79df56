/*
 * Holds one question as a flat bag of mutable properties: who asked it and its type, title and
 * text, a browse counter and reward points, up to three image strings, a position given as
 * longitude, latitude, place name and code, the asker's names, the lawyer it is addressed to, and
 * its answers. Callers fill it through setters and read it back through getters, and no method
 * checks or derives anything.
 */
package com.cyvonix.im.legal.json;

import java.util.List;

public class QuestionVO {

	private Integer questionId;
	private Integer userId;
	private String questionType;
	private String questionTitle;
	private String questionDescription;
	private Integer browseNum;
	private Integer rewardPoint;
	private String createTime;
	private Integer state;
	private String img1;
	private String img2;
	private String img3;
	/**
	 * longValue and latValue are primitive doubles, so they start at 0.0 and can never be null
	 * even though their getters return Double; a question whose position was never set reads as
	 * 0.0, 0.0.
	 */
	private double longValue;
	private double latValue;
	private String location;
	private String locationCode;
	private String userName;
	private String queser;
	private String toLawyerName;
	private Integer toLawyerId;
	
	/**
	 * Stays null until setAnswers is called, so code that walks getAnswers() must handle null.
	 */
	private List<AnswerVO> answers;
	public List<AnswerVO> getAnswers() {
		return answers;
	}
	public Integer getBrowseNum() {
		return browseNum;
	}
	public String getCreateTime() {
		return createTime;
	}

	public String getImg1() {
		return img1;
	}
	public String getImg2() {
		return img2;
	}
	public String getImg3() {
		return img3;
	}

	/**
	 * The stored primitive is autoboxed on return, so this never returns null.
	 */
	public Double getLatValue() {
		return latValue;
	}

	public String getLocation() {
		return location;
	}

	public String getLocationCode() {
		return locationCode;
	}

	public Double getLongValue() {
		return longValue;
	}

	public String getQueser() {
		return queser;
	}

	public String getQuestionDescription() {
		return questionDescription;
	}

	public Integer getQuestionId() {
		return questionId;
	}

	public String getQuestionTitle() {
		return questionTitle;
	}

	public String getQuestionType() {
		return questionType;
	}

	public Integer getRewardPoint() {
		return rewardPoint;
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

	public Integer getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setAnswers(List<AnswerVO> answers) {
		this.answers = answers;
	}

	public void setBrowseNum(Integer browseNum) {
		this.browseNum = browseNum;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setImg1(String img1) {
		this.img1 = img1;
	}

	public void setImg2(String img2) {
		this.img2 = img2;
	}

	public void setImg3(String img3) {
		this.img3 = img3;
	}

	/**
	 * Overloaded for double and Double, so a primitive argument and a boxed argument each bind to
	 * their own setter.
	 */
	public void setLatValue(double latValue) {
		this.latValue = latValue;
	}

	/**
	 * The Double is unboxed on assignment, so passing null throws NullPointerException instead of
	 * clearing the value.
	 */
	public void setLatValue(Double latValue) {
		this.latValue = latValue;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setLocationCode(String locationCode) {
		this.locationCode = locationCode;
	}

	public void setLongValue(double longValue) {
		this.longValue = longValue;
	}

	/**
	 * Unboxes the same way as setLatValue(Double), so a null argument throws NullPointerException.
	 */
	public void setLongValue(Double longValue) {
		this.longValue = longValue;
	}

	public void setQueser(String queser) {
		this.queser = queser;
	}

	public void setQuestionDescription(String questionDescription) {
		this.questionDescription = questionDescription;
	}

	public void setQuestionId(Integer questionId) {
		this.questionId = questionId;
	}

	public void setQuestionTitle(String questionTitle) {
		this.questionTitle = questionTitle;
	}

	public void setQuestionType(String questionType) {
		this.questionType = questionType;
	}

	public void setRewardPoint(Integer rewardPoint) {
		this.rewardPoint = rewardPoint;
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

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * Built by plain concatenation, so null fields print as "null" and the answers list is
	 * rendered through each element's own toString.
	 */
	@Override
	public String toString() {
		return "QuestionVO [questionId=" + questionId + ", userId=" + userId
				+ ", questionType=" + questionType + ", questionTitle="
				+ questionTitle + ", questionDescription="
				+ questionDescription + ", browseNum=" + browseNum
				+ ", rewardPoint=" + rewardPoint + ", createTime=" + createTime
				+ ", state=" + state + ", img1=" + img1 + ", img2=" + img2
				+ ", img3=" + img3 + ", longValue=" + longValue + ", latValue="
				+ latValue + ", location=" + location + ", locationCode="
				+ locationCode + ", answers=" + answers + "]";
	}
	
	
}
