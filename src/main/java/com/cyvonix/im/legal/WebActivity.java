/*
 * Shows the page whose address arrives in the url intent extra, in a ProgressWebView with
 * JavaScript enabled and UTF-8 as the default text encoding.
 */
package com.cyvonix.im.legal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;

import com.cyvonix.im.lkxne.base.ProgressWebView;

@SuppressLint({ "SetJavaScriptEnabled", "NewApi" })
public class WebActivity extends Activity{
    private ProgressWebView webView; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web);
		webView=(ProgressWebView)findViewById(R.id.web);
		 WebSettings webSettings = webView.getSettings();     
		 webSettings.setJavaScriptEnabled(true);
		 webSettings.setDefaultTextEncodingName("utf-8");
		// Nothing checks the extra, so the caller has to supply url.
		webView.loadUrl(this.getIntent().getStringExtra("url"));
	}
	

}
