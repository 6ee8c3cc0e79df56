package com.cyvonix.im.lkxne.util;

import android.content.Context;
import android.content.res.Resources;

import com.alibaba.fastjson.JSON;
import com.cyvonix.im.legal.R;
import com.cyvonix.im.legal.json.LocationCode;
import com.cyvonix.im.legal.json.LocationCodeResponse;
import com.cyvonix.im.legal.json.ParentType;
import com.cyvonix.im.legal.json.TypeCodeResponse;
import com.cyvonix.im.legal.json.User;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用内存数据：密钥、服务器地址、类型编码、当前用户
 */
public class AppConfig {

	/** 服务器接口地址 */
	public static final String API_URL = "http://api.imserver.example/phone/api.do";

	/** 加密密钥编号 */
	public static final String KEY_ID = "1427706404749";

	public static PublicKey publicKey;
	public static PrivateKey privateKey;

	public static List<ParentType> typeCodes = new ArrayList<ParentType>();
	public static List<LocationCode> locationCodes = new ArrayList<LocationCode>();

	public static User currentUser;

	public static void loadPrivateKey(Resources res) {
		try {
			privateKey = KeyFactory.getInstance("RSA").generatePrivate(
					new PKCS8EncodedKeySpec(read(res.openRawResource(R.raw.rsa_private_key))));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void loadPublicKey(Resources res) {
		try {
			publicKey = KeyFactory.getInstance("RSA").generatePublic(
					new X509EncodedKeySpec(read(res.openRawResource(R.raw.rsa_public_key))));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void loadTypeCodes(Context context) {
		try {
			TypeCodeResponse response = JSON.parseObject(new String(read(context.getAssets().open("type_codes.json")), "UTF-8"), TypeCodeResponse.class);
			typeCodes = response.getData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void loadLocationCodes(Context context) {
		try {
			LocationCodeResponse response = JSON.parseObject(new String(read(context.getAssets().open("location_codes.json")), "UTF-8"), LocationCodeResponse.class);
			locationCodes = response.getData();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		in.close();
		return out.toByteArray();
	}
}
