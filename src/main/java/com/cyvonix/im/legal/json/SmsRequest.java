/*
 * Carries the fields of one text-message request as strings: a uid, an auth code, a sign, a type,
 * the target phone and the message content. Values are stored exactly as passed; nothing here
 * builds or checks the content or the sign.
 */
package com.cyvonix.im.legal.json;

public class SmsRequest {
	private String uid;
	private String authCode;
	private String sign;
	private String type;
	private String phone;
	private String content;
	
	public SmsRequest() {
		super();
	}

	/**
	 * Six String parameters. A swapped pair compiles without error, so callers must follow the
	 * order uid, authCode, sign, type, phone, content.
	 */
	public SmsRequest(String uid, String authCode, String sign, String type,
			String phone, String content) {
		super();
		this.uid = uid;
		this.authCode = authCode;
		this.sign = sign;
		this.type = type;
		this.phone = phone;
		this.content = content;
	}

	public String getAuthCode() {
		return authCode;
	}

	public String getContent() {
		return content;
	}

	public String getPhone() {
		return phone;
	}

	public String getSign() {
		return sign;
	}

	public String getType() {
		return type;
	}

	public String getUid() {
		return uid;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
	
	public void setType(String type) {
		this.type = type;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	/**
	 * Concatenates every field, so null values appear as "null" in the text.
	 */
	@Override
	public String toString() {
		return "SmsRequest [uid=" + uid + ", authCode=" + authCode + ", sign="
				+ sign + ", type=" + type + ", phone=" + phone + ", content="
				+ content + "]";
	}
}
