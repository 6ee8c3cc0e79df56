/*
 * Carries three contract-related counts, each held as a String, on top of BaseResponse; they are
 * filled either through the five-argument constructor or the setters.
 */
package com.cyvonix.im.legal.json;

public class ContractCountResponse extends BaseResponse {
	/**
	 * Because the counts are Strings, any arithmetic on them needs parsing first, and a count
	 * never set is null rather than 0.
	 */
	private String allUserNum;
	private String contractNum;
	private String contractUserNum;
	
	
	public ContractCountResponse() {
		super();
	}
	

	/**
	 * msg and code go to BaseResponse, and the three counts follow in field order.
	 */
	public ContractCountResponse(String msg, String code,String allUserNum,String contractNum,String contractUserNum) {
		super(msg, code);
		this.allUserNum = allUserNum;
		this.contractNum = contractNum;
		this.contractUserNum = contractUserNum;
	}
	
	
	public String getAllUserNum() {
		return allUserNum;
	}
	public String getContractNum() {
		return contractNum;
	}
	public String getContractUserNum() {
		return contractUserNum;
	}
	public void setAllUserNum(String allUserNum) {
		this.allUserNum = allUserNum;
	}
	public void setContractNum(String contractNum) {
		this.contractNum = contractNum;
	}
	public void setContractUserNum(String contractUserNum) {
		this.contractUserNum = contractUserNum;
	}
	
}
