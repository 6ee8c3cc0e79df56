package com.cyvonix.im.legal;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Copies each page title the WebView reports into the activity's shareText, which
 * EcardNewWeChatShareTask later reads as the share title.
 */
class EcardNewTitleChromeClient extends WebChromeClient {

	final EcardNewActivity activity;
	
	EcardNewTitleChromeClient(EcardNewActivity activity) {
		this.activity=activity;
	}
	
	 @Override  
     public void onReceivedTitle(WebView view, String title) {  
		 super.onReceivedTitle(view, title);
		 //设置网页标题  
		 activity.shareText=title;
	 }  
}
