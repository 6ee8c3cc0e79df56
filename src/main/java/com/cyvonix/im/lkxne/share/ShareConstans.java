/*
 * Holds one public constant, the QQ application id.
 */
package com.cyvonix.im.lkxne.share;

public class ShareConstans {

	/**
	 * QQ_app_id
	 */
	public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
	
}
