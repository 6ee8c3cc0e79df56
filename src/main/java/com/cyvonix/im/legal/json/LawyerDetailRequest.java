/*
 * Holds two string identifiers, a user id and a lawyer id, for a lawyer-detail request. Both are
 * Strings here, while LawyerDetailVO keeps lawyerId as an Integer.
 */
package com.cyvonix.im.legal.json;

public class LawyerDetailRequest {

	private String userId;
	private String lawyerId;

	public LawyerDetailRequest() {
		super();
	}

	public LawyerDetailRequest(String userId, String lawyerId) {
		super();
		this.userId = userId;
		this.lawyerId = lawyerId;
	}

	public String getLawyerId() {
		return lawyerId;
	}

	public String getUserId() {
		return userId;
	}

	public void setLawyerId(String lawyerId) {
		this.lawyerId = lawyerId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	@Override
	public String toString() {
		return "LawyerDetailRequest [userId=" + userId + ", lawyerId=" + lawyerId + "]";
	}

}
