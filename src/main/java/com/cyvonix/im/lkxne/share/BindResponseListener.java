/*
 * Handles the bind reply by undoing the encoding of BindRequest: decode the body, parse it, take
 * its data field, decrypt that, and map it to a LoginResponse.
 */
package com.cyvonix.im.lkxne.share;

import android.app.Activity;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.cyvonix.im.legal.json.LoginResponse;
import com.cyvonix.im.lkxne.util.RsaUtil;
import com.cyvonix.im.lkxne.util.StringCodec;

class BindResponseListener implements Response.Listener<String> {
	
	final ShareUtil shareUtil;
	
	BindResponseListener(ShareUtil shareUtil) {
		this.shareUtil = shareUtil;
	}

	@Override
	public void onResponse(String res) {
		
		res = StringCodec.decode(res);
		JSONObject json = JSON.parseObject(res);
		res = json.getString("data");
		res = RsaUtil.decrypt(res);
		System.out.println("请求成功");
		LoginResponse response = JSON.parseObject(res, LoginResponse.class);
		// Code 00 counts as a successful bind and goes to the login listener; any other code only
		// shows a toast. The context is then finished in both cases, so it must be an Activity or
		// the cast throws.
		if("00".equals(response.getReCode())){
			shareUtil.listener.successLogin(response);
		} else {
			Toast.makeText(shareUtil.context, "绑定失败:" + response.getReMsg(), Toast.LENGTH_SHORT).show();
		}
		((Activity) shareUtil.context).finish();
	}
	
}
