/*
 * Carries one page of question results on top of the message and code kept by BaseResponse: the
 * total page count, the current page number and the questions on that page. The page numbers are
 * boxed Integers, so a field that was never set reads as null rather than 0.
 */
package com.cyvonix.im.legal.json;

import java.util.List;

public class QuestionResponse extends BaseResponse {
	
	private Integer totalPage; //总页数
	private Integer currentPage; //当前页数
	private List<Question> questions; //当前页问题列表
	
	public QuestionResponse() {
		super();
	}
	
	/**
	 * The message and code go to the superclass constructor first, then the page numbers and list
	 * are stored as given; the list reference is kept, not copied.
	 */
	public QuestionResponse(String message, String code, Integer totalPage, Integer currentPage,
			List<Question> questions) {
		super(message, code);
		this.totalPage = totalPage;
		this.currentPage = currentPage;
		this.questions = questions;
	}

	public Integer getCurrentPage() {
		return currentPage;
	}
	public List<Question> getQuestions() {
		return questions;
	}
	public Integer getTotalPage() {
		return totalPage;
	}
	public void setCurrentPage(Integer currentPage) {
		this.currentPage = currentPage;
	}
	public void setQuestions(List<Question> questions) {
		this.questions = questions;
	}
	public void setTotalPage(Integer totalPage) {
		this.totalPage = totalPage;
	}
	@Override
	public String toString() {
		return "QuestionResponse [totalPage=" + totalPage + ", currentPage="
				+ currentPage + ", questions=" + questions + "]";
	}
	
	
}
