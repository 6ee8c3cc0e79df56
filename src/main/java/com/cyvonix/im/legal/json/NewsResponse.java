/*
 * Extends BaseResponse with a list of SoftArticle items held in the field named news; the list
 * reference is stored as given, without copying.
 */
package com.cyvonix.im.legal.json;

import java.util.List;

public class NewsResponse extends BaseResponse {

	private List<SoftArticle> news;
	
	public NewsResponse() {
		super();
	}

	public NewsResponse(List<SoftArticle> news) {
		super();
		this.news = news;
	}

	public List<SoftArticle> getNews() {
		return news;
	}

	public void setNews(List<SoftArticle> news) {
		this.news = news;
	}

	@Override
	public String toString() {
		return "NewsResponse [news=" + news + "]";
	}
	
	
}
