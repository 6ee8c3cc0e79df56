/*
 * Describes one lawyer: identity and contact details, office, licence data and photos, along with
 * activity counts, ratings and a review flag. Every field is a boxed type, a String or a Date, so
 * each reads as null until set. The class only stores and returns these values and computes none
 * of the counts or scores itself.
 */
package com.cyvonix.im.legal.json;

import java.util.Date;

public class Lawyer {
	private Integer lawyerId;	//律师id	
	private Integer userId;	//律师的用户id
	private String name;	//律师的名字	
	private String idCardNo;//身份证号码
	private String lawyerCardNo;	// 律师证号
	private String lawyerOffice;	//律所的名字
	private String lawyerOfficeAddress;	//律所的地址
	private String phone;	//手机号码
	/**
	 * java.util.Date here, while CommentVO and LawyerArticle use java.sql.Date; the getter hands
	 * back this same mutable object, so changing it outside also changes the value held here.
	 */
	private Date lawyerStartTime; // 执业时间
	/**
	 * replyNum, acceptedNum and commentNum are Integer, so adding to an unset one, as in
	 * getReplyNum() + 1, throws NullPointerException on unboxing.
	 */
	private Integer replyNum;	//律师的回复数量
	private Integer acceptedNum; //被采纳的回复数
	private Integer commentNum; //回复评论数量
	/**
	 * A Double, so a fractional rating such as 4.5 can be kept, while CommentVO stores each single
	 * rating as an Integer.
	 */
	private Double starLevel; // 星级
	private Double score; //律师评分
	/**
	 * Nothing here keeps rank consistent with score or starLevel; the caller sets all three.
	 */
	private Integer rank; //排名
	/**
	 * A Boolean, not boolean, so it has three states; using getPassed() directly as an if
	 * condition throws NullPointerException while it is still null.
	 */
	private Boolean passed; // 是否通过
	private String lawyerCardPhoto; // 律师证照片
	private String lawyerCardPhotoBack; // 律师证照片背面
	private String photo; // 头像
	
	public Integer getAcceptedNum() {
		return acceptedNum;
	}

	public Integer getCommentNum() {
		return commentNum;
	}

	public String getIdCardNo() {
		return idCardNo;
	}

	public String getLawyerCardNo() {
		return lawyerCardNo;
	}

	public String getLawyerCardPhoto() {
		return lawyerCardPhoto;
	}

	public String getLawyerCardPhotoBack() {
		return lawyerCardPhotoBack;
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

	public Date getLawyerStartTime() {
		return lawyerStartTime;
	}

	public String getName() {
		return name;
	}

	public Boolean getPassed() {
		return passed;
	}

	public String getPhone() {
		return phone;
	}

	public String getPhoto() {
		return photo;
	}

	public Integer getRank() {
		return rank;
	}

	public Integer getReplyNum() {
		return replyNum;
	}

	public Double getScore() {
		return score;
	}

	public Double getStarLevel() {
		return starLevel;
	}

	public Integer getUserId() {
		return userId;
	}

	public void setAcceptedNum(Integer acceptedNum) {
		this.acceptedNum = acceptedNum;
	}

	public void setCommentNum(Integer commentNum) {
		this.commentNum = commentNum;
	}

	public void setIdCardNo(String idCardNo) {
		this.idCardNo = idCardNo;
	}

	public void setLawyerCardNo(String lawyerCardNo) {
		this.lawyerCardNo = lawyerCardNo;
	}

	public void setLawyerCardPhoto(String lawyerCardPhoto) {
		this.lawyerCardPhoto = lawyerCardPhoto;
	}

	public void setLawyerCardPhotoBack(String lawyerCardPhotoBack) {
		this.lawyerCardPhotoBack = lawyerCardPhotoBack;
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

	public void setLawyerStartTime(Date lawyerStartTime) {
		this.lawyerStartTime = lawyerStartTime;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPassed(Boolean passed) {
		this.passed = passed;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setRank(Integer rank) {
		this.rank = rank;
	}

	public void setReplyNum(Integer replyNum) {
		this.replyNum = replyNum;
	}

	public void setScore(Double score) {
		this.score = score;
	}

	public void setStarLevel(Double starLevel) {
		this.starLevel = starLevel;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	/**
	 * Prints all nineteen fields in declaration order, the ID card number and phone included.
	 */
	@Override
	public String toString() {
		return "Lawyer [lawyerId=" + lawyerId + ", userId=" + userId
				+ ", name=" + name + ", idCardNo=" + idCardNo
				+ ", lawyerCardNo=" + lawyerCardNo + ", lawyerOffice="
				+ lawyerOffice + ", lawyerOfficeAddress=" + lawyerOfficeAddress
				+ ", phone=" + phone + ", lawyerStartTime=" + lawyerStartTime
				+ ", replyNum=" + replyNum + ", acceptedNum=" + acceptedNum
				+ ", commentNum=" + commentNum + ", starLevel=" + starLevel
				+ ", score=" + score + ", rank=" + rank + ", passed=" + passed
				+ ", lawyerCardPhoto=" + lawyerCardPhoto
				+ ", lawyerCardPhotoBack=" + lawyerCardPhotoBack + ", photo="
				+ photo + "]";
	}

}
