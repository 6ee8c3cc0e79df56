/*
 * Carries the inputs of a password reset: a phone number, a reset type, the old and new passwords
 * and a validation code, all as strings. The two filling constructors differ only in whether
 * validateCode is set, and any field can also be set afterwards.
 */
package com.cyvonix.im.legal.json;

public class ResetPwdRequest {
	private String phone;
	private String resetType;
	private String oldPassword;
	private String newPassword;
	private String validateCode;
	
	public ResetPwdRequest() {
		super();
	}
	
	/**
	 * validateCode is left null; setValidateCode can fill it later.
	 */
	public ResetPwdRequest(String phone, String resetType,
			String oldPassword, String newPassword) {
		super();
		this.phone = phone;
		this.resetType = resetType;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}
	
	/**
	 * The parameters put validateCode before newPassword. Both are Strings, so swapping them at a
	 * call site compiles and stores the code as the new password.
	 */
	public ResetPwdRequest(String phone, String resetType,
			String oldPassword, String validateCode, String newPassword) {
		super();
		this.phone = phone;
		this.resetType = resetType;
		this.oldPassword = oldPassword;
		this.validateCode = validateCode;
		this.newPassword = newPassword;
	}
	
	public String getNewPassword() {
		return newPassword;
	}
	public String getOldPassword() {
		return oldPassword;
	}
	public String getPhone() {
		return phone;
	}
	public String getResetType() {
		return resetType;
	}
	public String getValidateCode() {
		return validateCode;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public void setOldPassword(String oldPassword) {
		this.oldPassword = oldPassword;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setResetType(String resetType) {
		this.resetType = resetType;
	}

	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}
	
}
