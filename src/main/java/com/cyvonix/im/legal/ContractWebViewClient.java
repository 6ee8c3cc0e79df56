/*
 * Drives the contract form page in the activity's WebView. After each page loads it pushes the
 * saved contract fields into the page's fill() script, and it intercepts navigation to handle
 * back, save and fill commands written as URLs. The fields text lives in the activity: a fill URL
 * updates it, and the next page finish and the save dialog read it back.
 */
package com.cyvonix.im.legal;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

class ContractWebViewClient extends WebViewClient {
	final ContractWebActivity activity;
	ContractWebViewClient(ContractWebActivity activity) {
		this.activity=activity;
	}
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
        String fillArgument="\""+"{"+escapeJsString(activity.fieldsText)+"}"+"\"";
        System.out.println(fillArgument);
        activity.webView.loadUrl("javascript:fill("+fillArgument+")");
	}
    public boolean shouldOverrideUrlLoading(WebView view, String url)   {  
    	//解码  
        try {  
            // If decoding fails, the raw URL is used unchanged.
            url = URLDecoder.decode(url, "utf-8");  
        } catch (UnsupportedEncodingException e) {  
            e.printStackTrace();  
        } 
        if(url.equals("goback://back")){  
            activity.webView.goBack();  
            return true;  
        }else if(url.equals("save://back")){  
        	// Opens the send dialog with the current fields and the email stored in preferences.
        	activity.showSendDialog(activity.fieldsText,activity.prefs.email().get());
            return true;
        }  
        String[] parts=url.split("/");  
        if(parts.length<8){
            return false;
        }
        for(int i=0;i<parts.length;i++)  
        {  
            System.out.println("us"+i+":"+parts[i]);  
        } 
        String pageUrl="file:///android_asset/web/"+parts[5];//相对路径  
        boolean result=false;  
        // Only the fill command is handled: its data segment replaces the stored fields, and the
        // named page loads from local web assets, where onPageFinished fills it in. Any other
        // command falls through to the WebView.
        if(parts[6].equals("fill"))    {
        	//保存传入的约定字段
        	activity.fieldsText=parts[7];
            activity.webView.loadUrl(pageUrl);  
            result=true;  
        }
        return result;  
    }  

    /**
     * Null becomes the bare word null; characters outside the listed set are copied as they are.
     */
    private static String escapeJsString(String s) {
        if (s == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\'' || c == '\\' || c == '%' || c == '<' || c == '>'
                    || c < 0x20 || c == 0x7f || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
