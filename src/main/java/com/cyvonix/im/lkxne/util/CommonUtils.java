package com.cyvonix.im.lkxne.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 常用工具方法
 */
public class CommonUtils {

	/** 上传文件的访问地址 */
	public static final String FILE_HOST = "http://upload.example/";

	public static boolean isEmpty(String text) {
		return text == null || text.length() == 0;
	}

	/**
	 * 图片地址：相对路径补全为服务器地址，空地址返回 null（图片库显示占位图）
	 */
	public static String getImageUrl(String path) {
		if (isEmpty(path)) {
			return null;
		}
		return path.startsWith("http") || path.startsWith("/") ? path : FILE_HOST + path;
	}

	public static String getThumbnailUrl(String path) {
		return getImageUrl(path);
	}

	public static String defaultPicUrl(String path) {
		return getImageUrl(path);
	}

	public static String buildAndroidAccount(String jid) {
		return jid + "/Android";
	}

	/**
	 * 从短信内容中取出验证码（第一段4到6位数字）
	 */
	public static String extractAuthCode(String sms) {
		Matcher m = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)").matcher(sms == null ? "" : sms);
		return m.find() ? m.group() : "";
	}

	/**
	 * 比较版本号：逐段按数字比较（"1.10" 新于 "1.9"），结果同 compareTo
	 */
	public static int compareVersion(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = Long.compare(versionPart(x, i), versionPart(y, i));
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	/** 版本号第 i 段的数字，缺少的段为 0 */
	private static long versionPart(String[] parts, int i) {
		return i < parts.length ? Long.parseLong("0" + parts[i].replaceAll("\\D", "")) : 0;
	}

	public static String removeSpaces(String text) {
		return text == null ? "" : text.replaceAll("\\s", "");
	}
}
