/*
 * Serializable pair of an image path and whether it is local.
 */
package com.cyvonix.im.lkxne.model;

import java.io.Serializable;

public class ImageItem implements Serializable {
	private String path;
	/**
	 * Boxed, so it can be null as well as true or false; toString prints null then.
	 */
	private Boolean isLocalImg;

	public ImageItem() {
	}

	public ImageItem(String path, Boolean isLocalImg) {
		this.path = path;
		this.isLocalImg = isLocalImg;
	}

	public String getPath() {
		return path;
	}

	@Override
	public String toString() {
		return "ImageItem [path=" + path + ", isLocalImg=" + isLocalImg
				+ "]";
	}
}
