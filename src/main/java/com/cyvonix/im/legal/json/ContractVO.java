/*
 * A bean for one row of the contract list: type name, mail and creation time, all strings.
 */
package com.cyvonix.im.legal.json;

/** 我的合同列表中的一份合同 */
public class ContractVO {
	private String typeName;
	private String mail;
	private String createTime;

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
