/*
 * Links a tag string to an id and a judge id, all held as strings.
 */
package com.cyvonix.im.legal.json;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's structure, and any
 * member change breaks reading older serialized copies.
 */
public class CaseTag implements Serializable{

	
	private String id;
	private String judgeId;
	private String tag;
	public String getId() {
		return id;
	}
	public String getJudgeId() {
		return judgeId;
	}
	public String getTag() {
		return tag;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setJudgeId(String judgeId) {
		this.judgeId = judgeId;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	@Override
	public String toString() {
		return "CaseTag [id=" + id + ", judgeId=" + judgeId + ", tag=" + tag
				+ "]";
	}
	
	
	
	
	
}
