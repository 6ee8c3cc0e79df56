/*
 * Extends BaseResponse with one LawyerDetailVO payload, which is null until setInfo is called;
 * toString prints only that payload and none of the inherited fields.
 */
package com.cyvonix.im.legal.json;

public class LawyerDetailResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;

	private LawyerDetailVO info;

	public LawyerDetailVO getInfo() {
		return info;
	}

	public void setInfo(LawyerDetailVO info) {
		this.info = info;
	}

	@Override
	public String toString() {
		return "LawyerDetailResponse [info=" + info + "]";
	}

}
