/*
 * An immutable name/value pair for one filled-in contract field. There are no setters, so both are
 * fixed at construction.
 */
package com.cyvonix.im.legal.json;

/** 合同中填写的一项：字段名与值 */
public class ContractField {
	private String name;
	private String value;

	public ContractField(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
