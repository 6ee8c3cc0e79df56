package com.cyvonix.im.lkxne.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtils {

	/**
	 * 从给定日期（yyyy-MM-dd）到今天的天数，无法解析时为0
	 */
	public static long daysSince(String date) {
		if (CommonUtils.isEmpty(date)) {
			return 0;
		}
		try {
			Date start = new SimpleDateFormat("yyyy-MM-dd").parse(date);
			return (System.currentTimeMillis() - start.getTime()) / (24L * 60 * 60 * 1000);
		} catch (ParseException e) {
			return 0;
		}
	}

	public static String formatDate(Date date, String pattern) {
		return date == null ? "" : new SimpleDateFormat(pattern).format(date);
	}
}
