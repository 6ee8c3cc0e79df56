/*
 * Extends BaseResponse with one QuestionVO detail, which stays null until setDetail is called.
 */
package com.cyvonix.im.legal.json;

public class QuestionInfoResponse extends BaseResponse {

	private QuestionVO detail;

	public QuestionVO getDetail() {
		return detail;
	}

	public void setDetail(QuestionVO detail) {
		this.detail = detail;
	}

	@Override
	public String toString() {
		return "QuestionInfoResponse [detail=" + detail + "]";
	}
	
}
