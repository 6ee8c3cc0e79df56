/*
 * Holds the two login inputs as plain strings, an info value and a password. Both stay null until
 * they are set through the two-argument constructor or the setters.
 */
package com.cyvonix.im.legal.json;

public class LoginRequest {

	private String info;
	private String password;
	
	public LoginRequest() {
		super();
	}

	public LoginRequest(String info, String password) {
		super();
		this.info = info;
		this.password = password;
	}

	public String getInfo() {
		return info;
	}

	public String getPassword() {
		return password;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public String toString() {
		return "LoginRequest [info=" + info + ", password=" + password + "]";
	}
	
	
}
