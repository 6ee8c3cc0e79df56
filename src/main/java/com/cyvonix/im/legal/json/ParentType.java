package com.cyvonix.im.legal.json;

import java.util.ArrayList;
import java.util.List;

/**
 * 类型分组，包含其下的类型
 */
public class ParentType {

	private String typeCode;
	private String typeName;
	private List<TypeCode> types = new ArrayList<TypeCode>();

	public String getTypeCode() {
		return typeCode;
	}

	public String getTypeName() {
		return typeName;
	}

	public List<TypeCode> getTypes() {
		return types;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

	public void setTypes(List<TypeCode> types) {
		this.types = types;
	}
}
