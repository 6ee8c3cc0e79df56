/*
 * Carries the inputs for linking a third-party account: account id and type, nickname, photo,
 * phone, a validation code and a user type number. Fields are set and read through plain accessors
 * with no checks.
 */
package com.cyvonix.im.legal.json;

public class BindThreeAccountRequest {

	private String thirdPartyAccount;
	private String thirdPartyAccountType;
	private String  nickName;
	private String  photo;
	private String  phone;
	private String  validateCode;
	/**
	 * Primitive int, so an unset user type reads 0; what each number means is decided outside this
	 * class.
	 */
	private int userType;
	public String getNickName() {
		return nickName;
	}
	public String getPhone() {
		return phone;
	}
	public String getPhoto() {
		return photo;
	}
	public String getThirdPartyAccount() {
		return thirdPartyAccount;
	}
	public String getThirdPartyAccountType() {
		return thirdPartyAccountType;
	}
	public int getUserType() {
		return userType;
	}
	public String getValidateCode() {
		return validateCode;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public void setThirdPartyAccount(String thirdPartyAccount) {
		this.thirdPartyAccount = thirdPartyAccount;
	}
	public void setThirdPartyAccountType(String thirdPartyAccountType) {
		this.thirdPartyAccountType = thirdPartyAccountType;
	}
	public void setUserType(int userType) {
		this.userType = userType;
	}
	public void setValidateCode(String validateCode) {
		this.validateCode = validateCode;
	}
	@Override
	public String toString() {
		// Prints every field, including phone and validateCode, and shows unset strings as null.
		return "BindThreeAccountRequest [thirdPartyAccount="
				+ thirdPartyAccount + ", thirdPartyAccountType="
				+ thirdPartyAccountType + ", nickName=" + nickName + ", photo="
				+ photo + ", phone=" + phone + ", validateCode="
				+ validateCode + ", userType=" + userType + "]";
	}
	
}
