/*
 * Pairs a response message with a response code, both held as strings.
 */
package com.cyvonix.im.legal.json;

public class BaseResponse {

	
	public BaseResponse(){}
	/**
	 * Message comes first and code second; both are String, so reversed arguments still compile.
	 */
	public BaseResponse(String reMsg, String reCode) {
		super();
		this.reMsg = reMsg;
		this.reCode = reCode;
	}
	private String reMsg;
	private String reCode;
	public String getReCode() {
		return reCode;
	}
	public String getReMsg() {
		return reMsg;
	}
	public void setReCode(String reCode) {
		this.reCode = reCode;
	}
	public void setReMsg(String reMsg) {
		this.reMsg = reMsg;
	}
	@Override
	public String toString() {
		return "BaseResponse [reMsg=" + reMsg + ", reCode=" + reCode + "]";
	}
	
	
	
}
