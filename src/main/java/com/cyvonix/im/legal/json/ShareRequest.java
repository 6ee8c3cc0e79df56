/*
 * Describes a share action: which user shares which document, with a numeric share type and
 * document type. All four fields are primitive ints, so after the no-argument constructor each
 * reads 0 until its setter runs.
 */
package com.cyvonix.im.legal.json;

public class ShareRequest {

	private int userId;
	private int docId;
	private int shareType;
	private int docType;
	
	public ShareRequest() {
		super();
	}

	/**
	 * Four int parameters of the same type. The compiler cannot catch a swap, so call sites must
	 * keep the order userId, docId, shareType, docType.
	 */
	public ShareRequest(int userId, int docId, int shareType, int docType) {
		super();
		this.userId = userId;
		this.docId = docId;
		this.shareType = shareType;
		this.docType = docType;
	}

	public int getDocId() {
		return docId;
	}

	public int getDocType() {
		return docType;
	}

	public int getShareType() {
		return shareType;
	}

	public int getUserId() {
		return userId;
	}

	public void setDocId(int docId) {
		this.docId = docId;
	}

	public void setDocType(int docType) {
		this.docType = docType;
	}

	public void setShareType(int shareType) {
		this.shareType = shareType;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
	
	
}
