/*
 * Maps the WeChat profile JSON onto WXUserInfo, opens the bind screen with it as the bean extra,
 * and then finishes the entry activity. The extra needs WXUserInfo to be Serializable or
 * Parcelable.
 */
package com.cyvonix.im.lkxne.wxapi;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.cyvonix.im.legal.BindThreeActivity;
import com.cyvonix.im.lkxne.share.WXUserInfo;

/**
 * 微信方法--3：获取用户信息
 */
class WxUserInfoResponseListener implements Response.Listener<String> {

	final WXEntryActivity activity;

	WxUserInfoResponseListener(WXEntryActivity activity) {
		this.activity = activity;
	}

	public void onUserInfoReceived(String response) {
		WXUserInfo info = JSON.parseObject(response, WXUserInfo.class);
		System.out.println("微信用户信息:" + info.toString());
		Intent intent = new Intent(activity, BindThreeActivity.class);
		intent.putExtra("bean", info);
		activity.startActivity(intent);
		activity.finish();
	}

	@Override
	public void onResponse(String response) {
		onUserInfoReceived(response);
	}

}
