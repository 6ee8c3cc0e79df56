/*
 * Drives the owning ProgressWebView's progress bar from page-load progress.
 */
package com.cyvonix.im.lkxne.base;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressChromeClient extends WebChromeClient {

	final ProgressWebView webView;

	public ProgressChromeClient(ProgressWebView webView) {
		this.webView = webView;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		// Hides the bar once loading completes; a later load with progress below 100 shows it
		// again.
		if (newProgress == 100) {
			webView.progressBar.setVisibility(View.GONE);
		} else {
			if (webView.progressBar.getVisibility() == View.GONE)
				webView.progressBar.setVisibility(View.VISIBLE);
			// E.g. 40 makes the bar visible at 40.
			webView.progressBar.setProgress(newProgress);
		}
		super.onProgressChanged(view, newProgress);
	}
}
