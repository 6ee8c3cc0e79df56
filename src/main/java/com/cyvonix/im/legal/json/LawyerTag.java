/*
 * Pairs a tag's display text with its id, both as strings. LawyerVO and LawyerDetailVO hold lists
 * of these and join the tag text into a single display line.
 */
package com.cyvonix.im.legal.json;

import java.io.Serializable;

public class LawyerTag implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tag;
	private String tagId;

	public LawyerTag() {
		super();
	}

	public LawyerTag(String tag, String tagId) {
		super();
		this.tag = tag;
		this.tagId = tagId;
	}

	/**
	 * A static accessor that returns the serialization version constant.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getTag() {
		return tag;
	}

	public String getTagId() {
		return tagId;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTagId(String tagId) {
		this.tagId = tagId;
	}

	@Override
	public String toString() {
		return "LawyerTag [tag=" + tag + ", tagId=" + tagId + "]";
	}
	

}
