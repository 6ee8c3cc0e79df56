/*
 * Extends BaseResponse with one page of LawyerVO results plus the paging figures that go with it:
 * the current page, the total page count and the total item count. The two-argument constructor
 * passes message and code straight to BaseResponse and leaves the list and counters null.
 */
package com.cyvonix.im.legal.json;

import java.util.List;

public class LawyerListResponse extends BaseResponse {
	private Integer currentPage;
	private List<LawyerVO> lawyers;
	private Integer totalNum;
	private Integer totalPage;

	public LawyerListResponse() {
		super();
	}

	public LawyerListResponse(String message, String code) {
		super(message, code);
	}

	public Integer getCurrentPage() {
		return currentPage;
	}

	public List<LawyerVO> getLawyers() {
		return lawyers;
	}

	public Integer getTotalNum() {
		return totalNum;
	}

	public Integer getTotalPage() {
		return totalPage;
	}

	public void setCurrentPage(Integer currentPage) {
		this.currentPage = currentPage;
	}

	public void setLawyers(List<LawyerVO> lawyers) {
		this.lawyers = lawyers;
	}

	public void setTotalNum(Integer totalNum) {
		this.totalNum = totalNum;
	}

	public void setTotalPage(Integer totalPage) {
		this.totalPage = totalPage;
	}

	/**
	 * Prints only the paging fields and the list; the inherited BaseResponse fields are not
	 * included.
	 */
	@Override
	public String toString() {
		return "LawyerListResponse [currentPage=" + currentPage + ", totalPage=" + totalPage + ", totalNum=" + totalNum
				+ ", lawyers=" + lawyers + "]";
	}

}
