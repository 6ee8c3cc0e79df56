/*
 * Groups a title with a list of child items and a count. The list is typed List<?>, so it takes
 * elements of any type and readers get them back only as Object. count is stored on its own and is
 * not computed from the list size.
 */
package com.cyvonix.im.legal.json;

import java.util.List;

public class SearchInfo {

	private String title;
	private List<?> childs;
	private int count;
	
	/**
	 * This is the only constructor, so every instance has to be given all three values when it is
	 * created.
	 */
	public SearchInfo(String title, List<?> childs, int count) {
		super();
		this.title = title;
		this.childs = childs;
		this.count = count;
	}

	public List<?> getChilds() {
		return childs;
	}

	public int getCount() {
		return count;
	}

	public String getTitle() {
		return title;
	}

	public void setCount(int count) {
		this.count = count;
	}
	
	public void setChilds(List<?> childs) {
		this.childs = childs;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return "SearchInfo [title=" + title + ", childs=" + childs
				+ ", count=" + count + "]";
	}
}
