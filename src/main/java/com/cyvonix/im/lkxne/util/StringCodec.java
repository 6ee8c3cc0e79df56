package com.cyvonix.im.lkxne.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * 请求报文的整体编码（Base64）
 */
public class StringCodec {

	public static String encode(String text) {
		try {
			return Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String decode(String text) {
		try {
			return new String(Base64.decode(text, Base64.NO_WRAP), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
