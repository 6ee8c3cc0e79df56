/*
 * Fragment that fills its view with a progress-showing web view, turns JavaScript on, sets UTF-8
 * as the default text encoding and loads a fixed remote page.
 */
package com.cyvonix.im.legal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cyvonix.im.lkxne.base.ProgressWebView;

public class ContractWebFragment extends Fragment {
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
    	// With a null parent, the root layout params of R.layout.web are not applied against the
    	// container.
    	View view=inflater.inflate(R.layout.web, null);
    	
    	webView=(ProgressWebView)view.findViewById(R.id.web);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8"); 
        webView.loadUrl("http://wx.lawservice.example/wmodel/indexAll.do");
    	
    	
        return view;
    }
    
    /**
     * Set in onCreateView and refers to the web view inside the inflated layout.
     */
    private WebView webView;
}
