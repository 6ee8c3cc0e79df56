/*
 * Describes one court case entry: its case number, type, court, identifier, judgement date and
 * judgement kind, a list of tags and a title, all exposed through plain getters and setters. It
 * implements Serializable with a fixed serialVersionUID. Serializing an entry also writes the tags
 * list and each CaseTag in it, and those must be serializable too.
 */
package com.cyvonix.im.legal.json;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class RecentCase implements Serializable {

	/**
	 * Fixed at 1; changing it makes previously serialized entries fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	private String caseNo;
	private String caseType;
	private String court;
	private String id;
	/**
	 * A mutable java.util.Date kept by reference, so the getter hands out the same object and
	 * changing it changes this entry.
	 */
	private Date judgementDate;
	private String judgementType;
	private List<CaseTag> tags;
	private String title;
	
	public String getCaseNo() {
		return caseNo;
	}
	public String getCaseType() {
		return caseType;
	}
	public String getCourt() {
		return court;
	}
	public String getId() {
		return id;
	}
	public Date getJudgementDate() {
		return judgementDate;
	}
	public String getJudgementType() {
		return judgementType;
	}
	public List<CaseTag> getTags() {
		return tags;
	}
	public String getTitle() {
		return title;
	}
	
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public void setCaseNo(String caseNo) {
		this.caseNo = caseNo;
	}
	public void setCaseType(String caseType) {
		this.caseType = caseType;
	}
	public void setCourt(String court) {
		this.court = court;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setJudgementDate(Date judgementDate) {
		this.judgementDate = judgementDate;
	}
	public void setJudgementType(String judgementType) {
		this.judgementType = judgementType;
	}
	public void setTags(List<CaseTag> tags) {
		this.tags = tags;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	/**
	 * judgementDate appears in Date's default text form, and tags appears through the list's
	 * toString.
	 */
	@Override
	public String toString() {
		return "RecentCase [caseNo=" + caseNo + ", caseType=" + caseType
				+ ", court=" + court + ", id=" + id + ", judgementDate="
				+ judgementDate + ", judgementType=" + judgementType
				+ ", tags=" + tags + ", title=" + title + "]";
	}
	
	
}
