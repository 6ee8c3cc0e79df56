/*
 * Carries the filter and paging inputs for a question query. Here page and size are strings,
 * unlike the Integer fields of LawyerListRequest, and self is a boxed Boolean that can be null as
 * well as true or false.
 */
package com.cyvonix.im.legal.json;

public class QuestionRequest {

	private String keyWord;
	private String userId;
	private String page;
	private String size;
	private Boolean self;
	private String typeCode;
	
	public QuestionRequest() {
		super();
	}

	/**
	 * The keywords parameter is stored into keyWord. Note that the argument order places typeCode
	 * before keywords, and both are Strings, so swapped arguments still compile.
	 */
	public QuestionRequest(String userId, String page, String size, Boolean self, String typeCode, String keywords) {
		super();
		this.userId = userId;
		this.page = page;
		this.size = size;
		this.self = self;
		this.typeCode = typeCode;
		this.keyWord = keywords;
	}

	public String getKeyWord() {
		return keyWord;
	}

	public String getPage() {
		return page;
	}

	public Boolean getSelf() {
		return self;
	}

	public String getSize() {
		return size;
	}

	public String getTypeCode() {
		return typeCode;
	}

	public String getUserId() {
		return userId;
	}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	public void setPage(String page) {
		this.page = page;
	}

	public void setSelf(Boolean self) {
		this.self = self;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * The output leaves out keyWord.
	 */
	@Override
	public String toString() {
		return "QuestionRequest [userId=" + userId + ", page=" + page + ", size=" + size + ", self=" + self
				+ ", typeCode=" + typeCode + "]";
	}
	
	
}
