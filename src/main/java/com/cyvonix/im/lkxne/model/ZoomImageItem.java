package com.cyvonix.im.lkxne.model;

import java.io.Serializable;

public class ZoomImageItem implements Serializable {
	private String path;
	/**
	 * A Boolean, so it may be null; it has no getter.
	 */
	private Boolean isLocalImg;

	public ZoomImageItem() {
	}

	public ZoomImageItem(String path, Boolean isLocalImg) {
		this.path = path;
		this.isLocalImg = isLocalImg;
	}

	public String getPath() {
		return path;
	}

	@Override
	public String toString() {
		return "ZoomImageItem [path=" + path + ", isLocalImg=" + isLocalImg
				+ "]";
	}
}
