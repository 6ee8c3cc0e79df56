/*
 * Holds one page of CommentVO entries with paging counts, on top of BaseResponse.
 */
package com.cyvonix.im.legal.json;

import java.util.List;

public class CommentResponse extends BaseResponse {
	private List<CommentVO> comments;
	/**
	 * The counts are Integer rather than int, so a count that is never set stays null instead of
	 * 0, and unboxing it into an int throws NullPointerException.
	 */
	private Integer currentPage;
	private Integer totalNum;
	private Integer totalPage;
	public List<CommentVO> getComments() {
		return comments;
	}
	
	public Integer getCurrentPage() {
		return currentPage;
	}
	public Integer getTotalNum() {
		return totalNum;
	}
	public Integer getTotalPage() {
		return totalPage;
	}
	public void setComments(List<CommentVO> comments) {
		this.comments = comments;
	}
	public void setCurrentPage(Integer currentPage) {
		this.currentPage = currentPage;
	}
	public void setTotalNum(Integer totalNum) {
		this.totalNum = totalNum;
	}
	public void setTotalPage(Integer totalPage) {
		this.totalPage = totalPage;
	}
	/**
	 * Prints totalNum, totalPage, currentPage and then the comment list, in that order.
	 */
	@Override
	public String toString() {
		return "CommentResponse [totalNum=" + totalNum + ", totalPage="
				+ totalPage + ", currentPage=" + currentPage + ", comments="
				+ comments + "]";
	}
	
	
}
