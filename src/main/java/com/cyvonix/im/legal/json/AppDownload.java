/*
 * Holds the server's latest version string and the package path, which the download confirm
 * listener hands to downloadApk.
 */
package com.cyvonix.im.legal.json;

/** 服务器上的最新版本及安装包地址 */
public class AppDownload {
	private String version;
	private String path;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
