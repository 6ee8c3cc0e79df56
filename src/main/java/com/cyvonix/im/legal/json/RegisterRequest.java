/*
 * A mutable bean for registration with phone, password, user type and validation code. All are
 * strings with setters, so it can be filled field by field, and any field left unset stays null.
 */
package com.cyvonix.im.legal.json;

/**
 * 注册（user.register）
 */
public class RegisterRequest {
	private String phone;
	private String password;
	private String userType;
	private String validateCode;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getValidateCode() {
		return validateCode;
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}
}
