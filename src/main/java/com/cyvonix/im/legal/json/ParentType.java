/*
 * Groups the TypeCode entries that belong under one parent type.
 */
package com.cyvonix.im.legal.json;

import java.util.ArrayList;
import java.util.List;

/**
 * 类型分组，包含其下的类型
 */
public class ParentType {

	/**
	 * Starts as an empty list, so getTypes returns null only if setTypes is given null.
	 */
	private List<TypeCode> types = new ArrayList<TypeCode>();

	public List<TypeCode> getTypes() {
		return types;
	}

	public void setTypes(List<TypeCode> types) {
		this.types = types;
	}
}
