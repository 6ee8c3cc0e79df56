/*
 * Volley POST to AppConfig.API_URL for one named API method. getParams RSA-encrypts the JSON of
 * the request bean, wraps it with the key id, encodes that envelope with StringCodec and posts it
 * as the data field next to method. parseNetworkResponse reverses these steps: decode, read data,
 * decrypt, then check reCode. Results reach the listeners through Volley's normal delivery.
 */
package com.cyvonix.im.lkxne.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.cyvonix.im.lkxne.util.AppConfig;
import com.cyvonix.im.lkxne.util.RsaUtil;
import com.cyvonix.im.lkxne.util.StringCodec;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 服务器接口请求：method 为接口名，请求对象转成 JSON 后加密发送，应答解密后转成 clazz。
 * 应答码不是 "00" 时交给 ErrorListener，消息为服务器的 reMsg。
 */
public class JsonRequest<T> extends Request<T> {

	private final String method;
	private final Object requestBean;
	private final Class<T> clazz;
	private final Response.Listener<T> listener;

	public JsonRequest(String method, Object requestBean, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(Method.POST, AppConfig.API_URL, errorListener);
		this.method = method;
		this.requestBean = requestBean;
		this.clazz = clazz;
		this.listener = listener;
	}

	@Override
	protected Map<String, String> getParams() {
		JSONObject envelope = new JSONObject();
		envelope.put("keyId", AppConfig.KEY_ID);
		// Only the serialized bean is encrypted; keyId travels unencrypted in the envelope.
		envelope.put("data", RsaUtil.encrypt(JSON.toJSONString(requestBean)));
		Map<String, String> params = new HashMap<String, String>();
		params.put("method", method);
		params.put("data", StringCodec.encode(envelope.toString()));
		return params;
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			// The body is read as UTF-8 regardless of any charset header.
			String body = new String(response.data, "UTF-8");
			String text = RsaUtil.decrypt(JSON.parseObject(StringCodec.decode(body)).getString("data"));
			JSONObject json = JSON.parseObject(text);
			// Any reCode other than "00", including a missing one, becomes an error whose message
			// is reMsg, which may be null.
			if (!"00".equals(json.getString("reCode"))) {
				return Response.error(new VolleyError(json.getString("reMsg")));
			}
			// The whole decrypted object, reCode included, is mapped onto clazz; the cache headers
			// come from the HTTP response.
			return Response.success(JSON.parseObject(text, clazz), HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (RuntimeException e) {
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(T response) {
		// A null listener is allowed, and the result is then dropped.
		if (listener != null) {
			listener.onResponse(response);
		}
	}
}
