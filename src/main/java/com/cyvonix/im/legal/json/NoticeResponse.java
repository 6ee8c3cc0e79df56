/*
 * Extends BaseResponse with a list of PushMsg entries and a total count. totalNum is a primitive
 * int, so it reads 0 rather than null when unset, and nothing ties its value to msgs.size().
 */
package com.cyvonix.im.legal.json;

import java.util.List;

public class NoticeResponse extends BaseResponse{

	private List<PushMsg> msgs;
	private int totalNum;
	
	public NoticeResponse() {
		super();
	}

	public NoticeResponse(List<PushMsg> msgs, int totalNum) {
		super();
		this.msgs = msgs;
		this.totalNum = totalNum;
	}

	public List<PushMsg> getMsgs() {
		return msgs;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public void setMsgs(List<PushMsg> msgs) {
		this.msgs = msgs;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	@Override
	public String toString() {
		return "NoticeResponse [msgs=" + msgs + ", totalNum=" + totalNum + "]";
	}
	
	
}
