/*
 * Holds a file path, a remark and a size; setPath also derives the file name.
 */
package com.cyvonix.im.lkxne.adapter;

public class FileInfo {
	private String fileName;
	private String path;
	private String remark;
	private int size;

	public void setPath(String path) {
		this.path = path;
		// The last slash is kept, so "/a/b.png" gives "/b.png"; a path with no "/" makes
		// substring(-1) throw.
		this.fileName = path.substring(path.lastIndexOf("/"));
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSize(int size) {
		this.size = size;
	}

}
