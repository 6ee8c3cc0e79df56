/*
 * Pairs a success flag with an AppDownload value in two private fields.
 */
package com.cyvonix.im.legal.json;

public class UpdateAppResponse {
	
	private boolean success;
	private AppDownload app;
	
}
