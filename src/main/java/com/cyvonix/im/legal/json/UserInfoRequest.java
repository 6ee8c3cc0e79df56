/*
 * Carries a user id and a list of phone numbers as a plain bean. The no-argument constructor and
 * setters let a JSON library fill it, and toString prints both fields.
 */
package com.cyvonix.im.legal.json;

import java.util.List;

public class UserInfoRequest {
	
	private int userId;
	private List<String> phones;
	
	public UserInfoRequest(){}
	
	
	  public UserInfoRequest(int userId, List<String> phones) {
		    this.userId = userId;
		    this.phones = phones;
		  }



	public List<String> getPhones() {
		return phones;
	}

	public int getUserId() {
		return userId;
	}

	public void setPhones(List<String> phones) {
		this.phones = phones;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}


	@Override
	public String toString() {
		return "UserInfoRequest [userId=" + userId + ", phones=" + phones + "]";
	}
}
