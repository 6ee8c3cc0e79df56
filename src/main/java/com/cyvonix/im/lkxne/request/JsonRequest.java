package com.cyvonix.im.lkxne.request;

import com.android.volley.Response;

/**
 * 带请求对象类型的接口请求，协议同 {@link com.cyvonix.im.lkxne.net.JsonRequest}
 */
public class JsonRequest<T, R> extends com.cyvonix.im.lkxne.net.JsonRequest<T> {

	public JsonRequest(String method, R requestBean, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(method, requestBean, clazz, listener, errorListener);
	}
}
