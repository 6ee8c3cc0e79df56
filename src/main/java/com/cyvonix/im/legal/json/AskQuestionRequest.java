/*
 * Collects every input for posting a question: asker id, title, description, three image fields,
 * reward, type, coordinates and region names, an optional target lawyer, and an additional flag
 * with an answer id and additional question text. Nothing here validates or converts values. Most
 * fields arrive as strings, and the receiver must parse them.
 */
package com.cyvonix.im.legal.json;

public class AskQuestionRequest {

	
	private String userId;
	private String title;
	private String description;
	private String img1;
	private String img2;
	private String img3;
	private String rewardPoint;
	private String typeCode;
	private String type;
	/**
	 * Primitive boolean, so it reads false when the input never sets it.
	 */
	private boolean additional;
	/**
	 * Primitive doubles default to 0.0, so missing coordinates cannot be told apart from a real
	 * zero latitude or longitude.
	 */
	private double latValue;
	private double longValue;
	private String location;
	private String province;
	private String city;
	private String area; 
	private String toLawyerId;
	/**
	 * Boxed, unlike userId and toLawyerId, which are strings, so it stays null when absent.
	 */
	private Integer answerId;
	private String additionalQuestion;

	
	/**
	 * Named get rather than is; bean introspection still accepts getAdditional as the read method
	 * of the boolean property additional.
	 */
	public boolean getAdditional() {
		return additional;
	}
	public String getAdditionalQuestion() {
		return additionalQuestion;
	}
	public Integer getAnswerId() {
		return answerId;
	}
	public String getArea() {
		return area;
	}
	public String getCity() {
		return city;
	}
	public String getDescription() {
		return description;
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
	public double getLatValue() {
		return latValue;
	}
	public String getLocation() {
		return location;
	}
	public double getLongValue() {
		return longValue;
	}
	public String getProvince() {
		return province;
	}
	/**
	 * Reward arrives as a string; a caller needing a number must parse it and handle non-numeric
	 * text.
	 */
	public String getRewardPoint() {
		return rewardPoint;
	}
	public String getTitle() {
		return title;
	}
	public String getToLawyerId() {
		return toLawyerId;
	}
	public String getType() {
		return type;
	}
	public String getTypeCode() {
		return typeCode;
	}
	public String getUserId() {
		return userId;
	}
	public void setAdditional(boolean additional) {
		this.additional = additional;
	}
	public void setAdditionalQuestion(String additionalQuestion) {
		this.additionalQuestion = additionalQuestion;
	}
	public void setAnswerId(Integer answerId) {
		this.answerId = answerId;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public void setDescription(String description) {
		this.description = description;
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
	public void setLatValue(double latValue) {
		this.latValue = latValue;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public void setLongValue(double longValue) {
		this.longValue = longValue;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public void setRewardPoint(String rewardPoint) {
		this.rewardPoint = rewardPoint;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setToLawyerId(String toLawyerId) {
		this.toLawyerId = toLawyerId;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}

	
	
	
}
