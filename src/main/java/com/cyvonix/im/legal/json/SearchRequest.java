/*
 * Describes a keyword search made by a user: the keyword, a numeric query type, and a page number
 * with a page size. Values are stored as given, no method checks the page or size range, and an
 * int field that was never set reads as 0.
 */
package com.cyvonix.im.legal.json;

public class SearchRequest {
	private int userId;
	private String keyWord;
	private int queryType;
	private int page;
	private int size;
	
	public SearchRequest() {
		super();
	}
	/**
	 * The arguments go userId, keyWord, queryType, page, size. The last three are ints of the same
	 * type, so swapping them compiles and silently changes the query.
	 */
	public SearchRequest(int userId,  String keyWord,
			int queryType, int page, int size) {
		super();
		this.userId = userId;
		this.keyWord = keyWord;
		this.queryType = queryType;
		this.page = page;
		this.size = size;
	}
	public String getKeyWord() {
		return keyWord;
	}
	public int getPage() {
		return page;
	}
	public int getQueryType() {
		return queryType;
	}
	public int getSize() {
		return size;
	}
	public int getUserId() {
		return userId;
	}
	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}
	public void setPage(int page) {
		this.page = page;
	}
	public void setQueryType(int queryType) {
		this.queryType = queryType;
	}
	public void setSize(int size) {
		this.size = size;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	@Override
	public String toString() {
		return "SearchRequest [userId=" + userId + ", keyWord=" + keyWord
				+ ", queryType=" + queryType + ", page=" + page + ", size="
				+ size + "]";
	}
}
