/*
 * Carries the paging and filter inputs for a lawyer-list query: a user id, a page number, a page
 * size, a type code and a keyword. The two constructors fill either the paging triple or all five
 * values, and any field left unset stays null.
 */
package com.cyvonix.im.legal.json;

public class LawyerListRequest {

	private String userId;
	private Integer page;
	private Integer size;
	private String typeCode;
	private String keyWord;
	
	public LawyerListRequest() {
		super();
	}

	/**
	 * Paging-only form: the int page number is autoboxed into page, while typeCode and keyWord
	 * stay null.
	 */
	public LawyerListRequest(String userId, int pageNo, Integer size) {
		super();
		this.userId = userId;
		this.page = pageNo;
		this.size = size;
	}

	public LawyerListRequest(String userId, Integer page, Integer size, String typeCode, String keyWord) {
		super();
		this.userId = userId;
		this.page = page;
		this.size = size;
		this.typeCode = typeCode;
		this.keyWord = keyWord;
	}

	public String getKeyWord() {
		return keyWord;
	}

	public Integer getPage() {
		return page;
	}

	public Integer getSize() {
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

	public void setPage(Integer page) {
		this.page = page;
	}

	public void setSize(Integer size) {
		this.size = size;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * The output covers userId, page, size and typeCode only.
	 */
	@Override
	public String toString() {
		return "LawyerListRequest [userId=" + userId + ", page=" + page + ", size=" + size + ", typeCode=" + typeCode
				+ "]";
	}

}
