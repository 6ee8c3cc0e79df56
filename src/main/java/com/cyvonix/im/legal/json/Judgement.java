/*
 * Holds one judgment document as five Strings: an id, a title, a court, a case number and the
 * text. It implements Serializable without a serialVersionUID, so the JVM derives one from the
 * class shape; adding or removing a field changes it and earlier serialized copies no longer read
 * back.
 */
package com.cyvonix.im.legal.json;

import java.io.Serializable;

/**
 * 判决文书
 */
public class Judgement implements Serializable {
	private String id;
	private String title;	//标题
	private String court;	//法院
	private String caseNo;	//案号
	private String content;	//判决条文内容	
	public String getCaseNo() {
		return caseNo;
	}
	public String getContent() {
		return content;
	}

	public String getCourt() {
		return court;
	}
	public String getId() {
		return id;
	}
	
	public String getTitle() {
		return title;
	}
	public void setCaseNo(String caseNo) {
		this.caseNo = caseNo;
	}
	public void setContent(String content) {
		this.content = content;
	}

	public void setCourt(String court) {
		this.court = court;
	}
	public void setId(String id) {
		this.id = id;
	}


	public void setTitle(String title) {
		this.title = title;
	}
	@Override
	public String toString() {
		return "Judgement [id=" + id + ", title=" + title + ", court=" + court
				+ ", caseNo=" + caseNo + ", content=" + content + "]";
	}
	

	
}
