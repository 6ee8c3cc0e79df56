/*
 * Turns each JavaScript alert() from the page into a native dialog with one OK button, in place of
 * the WebView's default alert.
 */
package com.cyvonix.im.legal;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class AlertChromeClient extends WebChromeClient {
	final ContractWebActivity activity;
	
		AlertChromeClient(ContractWebActivity activity) {
			this.activity=activity;
		}
		@Override
	    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
	    	     //构建一个Builder来显示网页中的对话框
	    	     AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
	    	     builder.setMessage(message).setPositiveButton("确定",new DismissClickListener(this));
	    	     builder.create().show();
	    	     // The result is confirmed right away, before the user taps, so the page's script
	    	     // is released at once; returning true tells the WebView the alert is handled and
	    	     // it shows nothing of its own.
	    	     result.confirm();
	    	     return true;
	    	}
}
