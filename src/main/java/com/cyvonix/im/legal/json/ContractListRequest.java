/*
 * Carries a paging query for contracts: a user id held as a String, page number and page size as
 * int, and a type code as a String.
 */
package com.cyvonix.im.legal.json;

public class ContractListRequest {
	@Override
	public String toString() {
		return "ContractListRequest [userId=" + userId + ", page=" + page
				+ ", size=" + size + ", typeCode=" + typeCode + "]";
	}
	private String userId;
	private int page;
	private int size;
	private String typeCode;
	
	
	
	public ContractListRequest() {
		super();
	}
	/**
	 * Arguments map by position to userId, page, size, typeCode; with the no-argument constructor
	 * page and size read as 0 until set.
	 */
	public ContractListRequest(String userId, int page, int size, String typeCode) {
		super();
		this.userId = userId;
		this.page = page;
		this.size = size;
		this.typeCode = typeCode;
	}
	public int getPage() {
		return page;
	}
	public int getSize() {
		return size;
	}
	public String getTypeCode() {
		return typeCode;
	}
	public String getUserId() {
		return userId;
	}
	public void setPage(int page) {
		this.page = page;
	}
	public void setSize(int size) {
		this.size = size;
	}
	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	
}
