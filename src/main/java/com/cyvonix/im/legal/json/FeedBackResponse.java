/*
 * Holds one page of BFeedBack entries with paging counts. Unlike the other responses here it does
 * not extend BaseResponse and keeps its own message and code in reMsg and reCode.
 */
package com.cyvonix.im.legal.json;

import java.util.List;

public class FeedBackResponse {
	private String reMsg;
	private String reCode;
	private int currentPage;
	/**
	 * Prints reMsg first, then reCode, then the paging numbers and the list.
	 */
	@Override
	public String toString() {
		return "FeedBackResponse [reMsg=" + reMsg + ", reCode=" + reCode
				+ ", currentPage=" + currentPage + ", totalPage=" + totalPage
				+ ", totalNum=" + totalNum + ", feedbacks=" + feedbacks + "]";
	}

	private int totalPage;
	private int totalNum;
	private List<BFeedBack> feedbacks;

	public FeedBackResponse() {
		super();
	}

	/**
	 * Takes code before msg, the reverse of ContractCountResponse, so new FeedBackResponse("a",
	 * "b", ...) stores "a" in reCode and "b" in reMsg.
	 */
	public FeedBackResponse(String code, String msg, int currentPage,
			int totalPage, int totalNum, List<BFeedBack> feedbacks) {
		super();
		this.reCode = code;
		this.reMsg = msg;
		this.currentPage = currentPage;
		this.totalPage = totalPage;
		this.totalNum = totalNum;
		this.feedbacks = feedbacks;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public List<BFeedBack> getFeedbacks() {
		return feedbacks;
	}

	public String getReCode() {
		return reCode;
	}

	public String getReMsg() {
		return reMsg;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public void setFeedbacks(List<BFeedBack> feedbacks) {
		this.feedbacks = feedbacks;
	}

	public void setReCode(String reCode) {
		this.reCode = reCode;
	}

	public void setReMsg(String reMsg) {
		this.reMsg = reMsg;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

}
