/*
 * Serializable value naming one contract: a type code, a url and a display name.
 */
package com.cyvonix.im.lkxne.model;

import java.io.Serializable;

public class ContractItem implements Serializable {
	private String typeCode;
	private String url;
	private String name;

	/**
	 * Leaves all three fields null; there are no setters to fill them afterwards.
	 */
	public ContractItem() {
	}

	/**
	 * No argument is validated; nulls are stored as given.
	 */
	public ContractItem(String typeCode, String url, String name) {
		this.typeCode = typeCode;
		this.url = url;
		this.name = name;
	}

	public String getTypeCode() {
		return typeCode;
	}

	public String getUrl() {
		return url;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return "ContractItem [typeCode=" + typeCode + ", url=" + url + ", name="
				+ name + "]";
	}
}
