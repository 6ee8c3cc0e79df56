/*
 * A mutable bean for a profile update: photo, user id, real name, user name and email, all
 * strings. Any field never set stays null.
 */
package com.cyvonix.im.legal.json;

/**
 * 修改个人资料（user.update）
 */
public class UpdateUserRequest {
	private String photo;
	private String userId;
	private String trueName;
	private String userName;
	private String email;

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getTrueName() {
		return trueName;
	}

	public void setTrueName(String trueName) {
		this.trueName = trueName;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}
}
