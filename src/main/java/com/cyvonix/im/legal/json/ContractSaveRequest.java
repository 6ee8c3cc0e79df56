/*
 * Carries a request to save a contract: a user id, a type, a mail address and a list of
 * ContractField entries.
 */
package com.cyvonix.im.legal.json;

import java.util.List;

public class ContractSaveRequest {
	private String userId;
	private String type;
	private List<ContractField> fields;
	private String mail;
	
	public ContractSaveRequest() {
		super();
	}

	
	/**
	 * The parameter order is userId, type, mail, fields, which differs from the order the fields
	 * are declared in.
	 */
	public ContractSaveRequest(String userId, String type,String mail,List<ContractField> fields) {
		super();
		this.userId = userId;
		this.type = type;
		this.fields = fields;
		this.mail=mail;
	}

	public List<ContractField> getFields() {
		return fields;
	}


	public String getMail() {
		return mail;
	}

	public String getType() {
		return type;
	}


	public String getUserId() {
		return userId;
	}


	public void setFields(List<ContractField> fields) {
		this.fields = fields;
	}
	
	public void setMail(String mail) {
		this.mail = mail;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}


	/**
	 * The text form labels userId as uid and leaves out mail.
	 */
	@Override
	public String toString() {
		return "ContractSaveRequest [uid=" + userId + ", type=" + type
				+ ", fields=" + fields + "]";
	}
	
}
