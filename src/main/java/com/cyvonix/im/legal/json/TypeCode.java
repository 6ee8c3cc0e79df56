/*
 * A bean pairing a type code with its display name, used for both question and lawyer types.
 */
package com.cyvonix.im.legal.json;

/**
 * 问题/律师类型
 */
public class TypeCode {

	private String typeCode;
	private String typeName;

	/**
	 * The no-arg constructor lets reflection-based JSON mapping create the object and then fill it
	 * through the setters.
	 */
	public TypeCode() {
		super();
	}

	/**
	 * Sets only the name and leaves typeCode null.
	 */
	public TypeCode(String typeName) {
		super();
		this.typeName = typeName;
	}

	public String getTypeCode() {
		return typeCode;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
}
