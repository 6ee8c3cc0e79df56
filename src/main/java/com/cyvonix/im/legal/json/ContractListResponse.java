/*
 * Holds one page of ContractVO entries with the current page, total page count and total count, on
 * top of BaseResponse.
 */
package com.cyvonix.im.legal.json;

import java.util.List;

public class ContractListResponse extends BaseResponse {
	private int currentPage;
	private int totalPage;
	private int totalNum;
	private List<ContractVO> contracts;
	
	

	public ContractListResponse() {
		super();
	}


	/**
	 * msg and code go to the BaseResponse constructor first, then the rest are stored as given;
	 * totalPage comes before totalNum here, so swapping the two ints still compiles.
	 */
	public ContractListResponse(String msg, String code, int currentPage,
			int totalPage, int totalNum, List<ContractVO> contracts) {
		super(msg, code);
		this.currentPage = currentPage;
		this.totalPage = totalPage;
		this.totalNum = totalNum;
		this.contracts = contracts;
	}
	public List<ContractVO> getContracts() {
		return contracts;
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
	public void setContracts(List<ContractVO> contracts) {
		this.contracts = contracts;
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

	/**
	 * Prints only this class's four fields and does not call super.toString.
	 */
	@Override
	public String toString() {
		return "ContractListResponse [currentPage=" + currentPage
				+ ", totalPage=" + totalPage + ", totalNum=" + totalNum
				+ ", contracts=" + contracts + "]";
	}
	
	
}
