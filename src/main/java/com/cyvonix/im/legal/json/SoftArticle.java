/*
 * A bean for a news entry on the home page: title, image reference and the page address in
 * htmlurl.
 */
package com.cyvonix.im.legal.json;

/** 首页新闻：标题、图片、页面地址 */
public class SoftArticle {
	private String title;
	private String image;
	private String htmlurl;

	public String getTitle() {
		return title;
	}

	public String getImage() {
		return image;
	}

	public String getHtmlurl() {
		return htmlurl;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setHtmlurl(String htmlurl) {
		this.htmlurl = htmlurl;
	}
}
