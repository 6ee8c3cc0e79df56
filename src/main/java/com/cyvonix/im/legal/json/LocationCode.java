package com.cyvonix.im.legal.json;

/**
 * 地区编码
 */
public class LocationCode {

	private String code;
	private String name;

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setName(String name) {
		this.name = name;
	}
}
