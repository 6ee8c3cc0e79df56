/*
 * Carries the user, lawyer and answer ids of one request as strings. With no no-arg constructor,
 * an instance can only be built by passing all three, and the setters then replace them one at a
 * time.
 */
package com.cyvonix.im.legal.json;

public class AgreeRequest {
	
	private String userId;
	private String lawyerId;
	private String answerId;
	public AgreeRequest(String userId, String lawyerId, String answerId) {
		super();
		this.userId = userId;
		this.lawyerId = lawyerId;
		this.answerId = answerId;
	}
	public String getAnswerId() {
		return answerId;
	}
	public String getLawyerId() {
		return lawyerId;
	}
	public String getUserId() {
		return userId;
	}
	public void setAnswerId(String answerId) {
		this.answerId = answerId;
	}
	public void setLawyerId(String lawyerId) {
		this.lawyerId = lawyerId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	

}
