/*
 * Holds one page of AnsCommentVO entries with the current page, total count and total page count,
 * on top of BaseResponse. Nothing here computes or checks the three numbers against each other;
 * the caller sets them.
 */
package com.cyvonix.im.legal.json;

import java.util.List;

public class CommentListResponse extends BaseResponse {
	private List<AnsCommentVO> comments;
	private int currentPage;
	private int totalNum;
	private int totalPage;
	public List<AnsCommentVO> getComments() {
		return comments;
	}
	public int getCurrentPage() {
		return currentPage;
	}
	public int getTotalNum() {
		return totalNum;
	}
	public int getTotalPage() {
		return totalPage;
	}
	public void setComments(List<AnsCommentVO> comments) {
		this.comments = comments;
	}
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}
	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}
	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}
	
}
