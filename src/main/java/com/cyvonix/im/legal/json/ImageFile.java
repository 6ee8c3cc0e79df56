/*
 * Holds metadata for one uploaded file through plain getters and setters. The ids are Integer, so
 * unset ones are null, and the upload time is a String rather than a date type, so ordering or
 * comparing times needs parsing.
 */
package com.cyvonix.im.legal.json;

/**
 * No toString override, so printing an ImageFile shows only the class name and hash code, not the
 * fields.
 */
public class ImageFile {
	private Integer fileId;	// 文件id
	private String fileType;	// 文件类型
	private String md5;	// 文件md5
	private String originalName;
	private String path;	//访问路径
	private String uploadTime;	//上传时间
	private Integer uploadUserId;	//上传者的用户id
	public Integer getFileId() {
		return fileId;
	}
	public String getFileType() {
		return fileType;
	}
	public String getMd5() {
		return md5;
	}
	public String getOriginalName() {
		return originalName;
	}
	public String getPath() {
		return path;
	}
	public String getUploadTime() {
		return uploadTime;
	}
	public Integer getUploadUserId() {
		return uploadUserId;
	}
	public void setFileId(Integer fileId) {
		this.fileId = fileId;
	}
	public void setFileType(String fileType) {
		this.fileType = fileType;
	}
	public void setMd5(String md5) {
		this.md5 = md5;
	}
	public void setOriginalName(String originalName) {
		this.originalName = originalName;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public void setUploadTime(String uploadTime) {
		this.uploadTime = uploadTime;
	}
	public void setUploadUserId(Integer uploadUserId) {
		this.uploadUserId = uploadUserId;
	}


}
