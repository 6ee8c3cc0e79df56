package com.cyvonix.im.lkxne.util;

import java.util.regex.Pattern;

/**
 * 邮箱格式校验
 */
public class EmailValidator {

	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");

	public static boolean isValid(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}
}
