/*
 * Extends BaseResponse with a Lawyer and a User. Either one may be null, because the constructor
 * and setters accept any value and nothing here checks which one is present.
 */
package com.cyvonix.im.legal.json;

public class LoginResponse extends BaseResponse{

	private Lawyer lawyer;
	private User user;
	
	public LoginResponse() {
		super();
	}

	public LoginResponse(Lawyer lawyer, User user) {
		super();
		this.lawyer = lawyer;
		this.user = user;
	}

	public Lawyer getLawyer() {
		return lawyer;
	}

	public User getUser() {
		return user;
	}

	public void setLawyer(Lawyer lawyer) {
		this.lawyer = lawyer;
	}

	public void setUser(User user) {
		this.user = user;
	}

	@Override
	public String toString() {
		return "LoginResponse [lawyer=" + lawyer + ", user=" + user + "]";
	}
}
