// Stand-in for the QQ Open SDK's Tencent (the Tencent QQ SDK can't be had). Sign-in answers, like the SDK's
// own auth page, straight to the IUiListener with the login JSON for the account in system property
// qq.test.openid (set only by a test or the start command; unset = the user cancels).
// Shares are recorded in SHARED and reported as done.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class Tencent {

	/** every share Bundle (targetUrl, title, imageUrl, summary, appName) handed to QQ, in order */
	public static final List<Bundle> SHARED = new CopyOnWriteArrayList<Bundle>();
	private final QQToken token = new QQToken();

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public boolean isSessionValid() {
		return token.getAccessToken() != null && token.getOpenId() != null;
	}

	public void login(Activity activity, String scope, IUiListener listener) {
		String openId = System.getProperty("qq.test.openid");
		JSONObject json = null;
		if (openId != null) {
			try {
				json = new JSONObject().put("openid", openId).put("access_token", UUID.randomUUID().toString()).put("expires_in", "7776000");
			} catch (JSONException e) {
				throw new RuntimeException(e);
			}
		}
		UiCallback.post(listener, json, null);
	}

	public QQToken getQQToken() {
		return token;
	}

	public String getOpenId() {
		return token.getOpenId();
	}

	public void setAccessToken(String accessToken, String expiresIn) {
		token.setAccessToken(accessToken, expiresIn);
	}

	public void setOpenId(String openId) {
		token.setOpenId(openId);
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		SHARED.add(params);
		try {
			UiCallback.post(listener, new JSONObject().put("ret", 0), null);
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}

	/** Results are handed to the listeners directly, so no activity result is QQ's. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
		return handleResultData(data, listener);
	}

	/** A result intent carrying QQ's JSON under key_response goes to the listener. */
	public static boolean handleResultData(Intent data, IUiListener listener) {
		String response = data == null ? null : data.getStringExtra("key_response");
		if (response == null) return false;
		try {
			listener.onComplete(new JSONObject(response));
		} catch (JSONException e) {
			listener.onError(new UiError(-4, e.getMessage(), response));
		}
		return true;
	}
}
