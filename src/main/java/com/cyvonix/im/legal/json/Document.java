/*
 * A bean for a document's name, creation time and file URL. It is Serializable, so it can travel
 * as an Intent or Bundle extra.
 */
package com.cyvonix.im.legal.json;

import java.io.Serializable;
import java.util.Date;

/** 文档：名称、创建时间与文件地址 */
public class Document implements Serializable {
	private String name;
	/**
	 * Unlike most beans here, the creation time is a Date rather than a string.
	 */
	private Date createTime;
	private String url;

	public String getName() {
		return name;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public String getUrl() {
		return url;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
