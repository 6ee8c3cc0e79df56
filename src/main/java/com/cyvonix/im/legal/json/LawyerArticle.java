/*
 * Describes one article by a lawyer: its type, title, description, body, viewpoint and detail
 * link, with a creation time and view and agreement counts. It implements Serializable with no
 * serialVersionUID declared, so the JVM derives one from the class shape; a field change alters it
 * and older serialized copies no longer read back.
 */
package com.cyvonix.im.legal.json;

import java.io.Serializable;
import java.sql.Date;

public class LawyerArticle implements Serializable{
	private Integer id;
	private Integer lawyerId;	// 律师ID
	private Integer type;	// 文章类型
	private String title;	// 标题
	private String description;	// 描述
	private String content;	// 内容
	private String viewpoint;	// 观点
	private String detailUrl;	// 详情链接
	/**
	 * java.sql.Date, whose toString prints only yyyy-mm-dd, so the article's text form shows no
	 * time of day.
	 */
	private Date createTime;	// 创建时间
	/**
	 * These Integer counters start null, not 0, so incrementing one read through its getter
	 * without a null check throws NullPointerException on unboxing.
	 */
	private Integer viewNum;	// 被访问数量
	private Integer agreementNum;	// 被点赞数量
		
	public Integer getAgreementNum() {
		return agreementNum;
	}
	public String getContent() {
		return content;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public String getDescription() {
		return description;
	}
	public String getDetailUrl() {
		return detailUrl;
	}
	public Integer getId() {
		return id;
	}
	public Integer getLawyerId() {
		return lawyerId;
	}
	public String getTitle() {
		return title;
	}
	public Integer getType() {
		return type;
	}
	public Integer getViewNum() {
		return viewNum;
	}
	public String getViewpoint() {
		return viewpoint;
	}
	public void setAgreementNum(Integer agreementNum) {
		this.agreementNum = agreementNum;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setLawyerId(Integer lawyerId) {
		this.lawyerId = lawyerId;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public void setViewNum(Integer viewNum) {
		this.viewNum = viewNum;
	}
	public void setViewpoint(String viewpoint) {
		this.viewpoint = viewpoint;
	}
	/**
	 * Includes the full content text, so the output grows with the length of the article body.
	 */
	@Override
	public String toString() {
		return "LawyerArticle [id=" + id + ", lawyerId=" + lawyerId
				+ ", type=" + type + ", title=" + title + ", description="
				+ description + ", content=" + content + ", viewpoint="
				+ viewpoint + ", detailUrl=" + detailUrl + ", createTime="
				+ createTime + ", viewNum=" + viewNum + ", agreementNum="
				+ agreementNum + "]";
	}
}
