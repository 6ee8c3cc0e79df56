/*
 * Builds a Volley string request for logging in with a third-party account. The openId is wrapped
 * in a small JSON-style string, RSA-encrypted, then placed with a key id in a JSON object. That
 * object is encoded into one "data" form field.
 */
package com.cyvonix.im.lkxne.share;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.cyvonix.im.legal.LuximApplication;
import com.cyvonix.im.lkxne.util.AppConfig;
import com.cyvonix.im.lkxne.util.RsaUtil;
import com.cyvonix.im.lkxne.util.StringCodec;

import java.util.HashMap;
import java.util.Map;

class ThirdPartyLoginRequest extends StringRequest{
	
	final ShareUtil shareUtil;
	// openId
	private final String openId;

	ThirdPartyLoginRequest(ShareUtil shareUtil, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String openId) {
			super(method, url, listener, errorListener);
			this.shareUtil = shareUtil;
			this.openId = openId;
		}

		@Override
		protected Map<String, String> getParams() {
			// Volley calls this when it builds the form body, so the openId and encryption work
			// are done per request.
			Map<String,String> map = new HashMap<String,String>();
			map.put("method", "user.third_party_login");
			String data = "{'thirdPartyAccount':'" + openId + "'}";
			data = RsaUtil.encrypt(data);
			JSONObject json = new JSONObject();
			LuximApplication.getInstance().getSession();
			json.put("keyId", AppConfig.KEY_ID);
			json.put("data", data);
			// The form carries just two fields, the action name and the encoded envelope.
			map.put("data", StringCodec.encode(json.toString()));
			return map;
		}
	}
