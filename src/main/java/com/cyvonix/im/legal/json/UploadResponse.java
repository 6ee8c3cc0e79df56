/*
 * Reports an upload through a success flag, false by default, and a list of ImageFile entries,
 * which is null until setFiles runs.
 */
package com.cyvonix.im.legal.json;

import java.util.List;

public class UploadResponse {

	private boolean success;
	private List<ImageFile> files;
	
	public List<ImageFile> getFiles() {
		return files;
	}
	public boolean isSuccess() {
		return success;
	}
	public void setFiles(List<ImageFile> files) {
		this.files = files;
	}
	public void setSuccess(boolean success) {
		this.success = success;
	}
	
}
