/*
 * Describes a user account and also maps it to a table through ORMLite. The class is marked as a
 * table, every field annotated with @DatabaseField becomes a column, and id is the primary key.
 * hxKey, onLine and password have no annotation, so they live only in memory and are neither
 * written to nor read from that table. Every other value, counts and times included, is kept as a
 * String.
 */
package com.cyvonix.im.legal.json;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * With no table name given, ORMLite uses the lower-cased class name, user, as the table name.
 */
@DatabaseTable
public class User implements Serializable{
	
	/**
	 * id = true makes id the primary key, which ORMLite uses to find, update and delete rows, so
	 * two User objects with the same id refer to the same row.
	 */
	@DatabaseField(id = true)
	private String id;
	@DatabaseField
	private String userName;
	/**
	 * Because hxKey, onLine and password are not columns, a User loaded from the table has them at
	 * their defaults: null, false and null.
	 */
	private String hxKey;
	private boolean onLine;
	private String password;
	@DatabaseField
	private String userType;
	@DatabaseField
	private String userStatus;
	@DatabaseField
	private String email;
	@DatabaseField
	private String phone;
	@DatabaseField
	private String trueName;
	@DatabaseField
	private String photo;
	@DatabaseField
	private String level;
	@DatabaseField
	private String createTime;
	@DatabaseField
	private String onlineDuration;
	@DatabaseField
	private String lastLoginTime;
	@DatabaseField
	private String lastLoginIp;
	/**
	 * point and questionNum are counts stored as text, so comparing them as strings puts "10"
	 * before "9"; parse them before doing arithmetic or ordering.
	 */
	@DatabaseField
	private String point;
	@DatabaseField
	private String questionNum;
	
	/**
	 * ORMLite creates objects through the no-argument constructor and then sets the columns by
	 * reflection, so this constructor has to remain.
	 */
	public User() {
		super();
	}
	
	/**
	 * Eighteen parameters, seventeen of them Strings. A swapped pair compiles unnoticed, so
	 * arguments must follow the field order exactly.
	 */
	public User(String id, String userName, String hxKey, boolean onLine,
			String password, String userType, String userStatus, String email,
			String phone, String trueName, String photo, String level,
			String createTime, String onlineDuration, String lastLoginTime,
			String lastLoginIp, String point, String questionNum) {
		super();
		this.id = id;
		this.userName = userName;
		this.hxKey = hxKey;
		this.onLine = onLine;
		this.password = password;
		this.userType = userType;
		this.userStatus = userStatus;
		this.email = email;
		this.phone = phone;
		this.trueName = trueName;
		this.photo = photo;
		this.level = level;
		this.createTime = createTime;
		this.onlineDuration = onlineDuration;
		this.lastLoginTime = lastLoginTime;
		this.lastLoginIp = lastLoginIp;
		this.point = point;
		this.questionNum = questionNum;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getEmail() {
		return email;
	}

	public String getHxKey() {
		return hxKey;
	}

	public String getId() {
		return id;
	}

	public String getLastLoginIp() {
		return lastLoginIp;
	}
	public String getLastLoginTime() {
		return lastLoginTime;
	}

	public String getLevel() {
		return level;
	}

	public String getOnlineDuration() {
		return onlineDuration;
	}

	public String getPassword() {
		return password;
	}

	public String getPhone() {
		return phone;
	}

	public String getPhoto() {
		return photo;
	}

	public String getPoint() {
		return point;
	}

	public String getQuestionNum() {
		return questionNum;
	}

	public String getTrueName() {
		return trueName;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserStatus() {
		return userStatus;
	}

	public String getUserType() {
		return userType;
	}

	/**
	 * Because the getter is named isOnLine, bean-style tools see a property called onLine.
	 */
	public boolean isOnLine() {
		return onLine;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setHxKey(String hxKey) {
		this.hxKey = hxKey;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLastLoginIp(String lastLoginIp) {
		this.lastLoginIp = lastLoginIp;
	}

	public void setLastLoginTime(String lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setOnLine(boolean onLine) {
		this.onLine = onLine;
	}

	public void setOnlineDuration(String onlineDuration) {
		this.onlineDuration = onlineDuration;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setPoint(String point) {
		this.point = point;
	}

	public void setQuestionNum(String questionNum) {
		this.questionNum = questionNum;
	}

	public void setTrueName(String trueName) {
		this.trueName = trueName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserStatus(String userStatus) {
		this.userStatus = userStatus;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	/**
	 * Lists all eighteen fields in declaration order, including the three that are not columns.
	 */
	@Override
	public String toString() {
		return "User [id=" + id + ", userName=" + userName + ", hxKey=" + hxKey
				+ ", onLine=" + onLine + ", password=" + password
				+ ", userType=" + userType + ", userStatus=" + userStatus
				+ ", email=" + email + ", phone=" + phone + ", trueName="
				+ trueName + ", photo=" + photo + ", level=" + level
				+ ", createTime=" + createTime + ", onlineDuration="
				+ onlineDuration + ", lastLoginTime=" + lastLoginTime
				+ ", lastLoginIp=" + lastLoginIp + ", point=" + point
				+ ", questionNum=" + questionNum + "]";
	}
	
	
	
	
	
	
	
}
