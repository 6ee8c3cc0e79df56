/*
 * Keeps every link inside the activity's WebView: each new URL is stored in activity.url and
 * loaded in the same view, and returning true stops the default handling.
 */
package com.cyvonix.im.legal;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class EcardNewWebViewClient extends WebViewClient {
	final EcardNewActivity activity;
	EcardNewWebViewClient(EcardNewActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // 应该打开这个 URL 时返回 true ;当WebView应该继续执行的时候返回false
    	System.out.println("当前地址:"+url);
        activity.url=url;
    	activity.webView.loadUrl(activity.url);
    	
        return true;
    }
}
