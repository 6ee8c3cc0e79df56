/*
 * A plain bean for one feedback entry: the user's content and time, plus the reply text, the
 * replier's name and the reply time.
 */
package com.cyvonix.im.legal.json;

/** 一条意见反馈及其回复 */
public class BFeedBack {
	private String content;
	/**
	 * Times are kept as strings as received, not parsed into dates.
	 */
	private String createTime;
	private String reply;
	private String replyUserName;
	private String replyTime;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getReply() {
		return reply;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	public String getReplyUserName() {
		return replyUserName;
	}

	public void setReplyUserName(String replyUserName) {
		this.replyUserName = replyUserName;
	}

	public String getReplyTime() {
		return replyTime;
	}

	public void setReplyTime(String replyTime) {
		this.replyTime = replyTime;
	}
}
