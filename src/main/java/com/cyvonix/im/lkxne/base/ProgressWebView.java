/*
 * WebView that lays a thin horizontal ProgressBar across its top and installs a
 * ProgressChromeClient constructed with this view.
 */
package com.cyvonix.im.lkxne.base;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的 WebView
 */
public class ProgressWebView extends WebView {

	ProgressBar progressBar;

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
		// WebView's absolute LayoutParams: full width, 6 px tall, placed at x=0, y=0.
		progressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 6, 0, 0));
		addView(progressBar);
		setWebChromeClient(new ProgressChromeClient(this));
	}
}
