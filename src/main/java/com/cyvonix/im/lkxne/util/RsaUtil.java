package com.cyvonix.im.lkxne.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.Key;

import javax.crypto.Cipher;

/**
 * RSA 分段加解密：公钥加密请求，私钥解密应答
 */
public class RsaUtil {

	private static final int ENCRYPT_BLOCK = 245;
	private static final int DECRYPT_BLOCK = 256;

	public static String encrypt(String text) {
		try {
			byte[] out = run(Cipher.ENCRYPT_MODE, AppConfig.publicKey, text.getBytes("UTF-8"), ENCRYPT_BLOCK);
			return Base64.encodeToString(out, Base64.NO_WRAP);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static String decrypt(String text) {
		try {
			byte[] out = run(Cipher.DECRYPT_MODE, AppConfig.privateKey, Base64.decode(text, Base64.NO_WRAP), DECRYPT_BLOCK);
			return new String(out, "UTF-8");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] run(int mode, Key key, byte[] input, int block) throws Exception {
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(mode, key);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < input.length; i += block) {
			out.write(cipher.doFinal(input, i, Math.min(block, input.length - i)));
		}
		return out.toByteArray();
	}
}
