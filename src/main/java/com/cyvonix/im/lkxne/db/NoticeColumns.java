/*
 * Stateless helper that names the notice columns.
 */
package com.cyvonix.im.lkxne.db;

import java.util.ArrayList;

public final class NoticeColumns {

	/**
	 * 插入通知时必须给出的列
	 */
	public static ArrayList<String> getColumns() {
		// Builds a new list on every call, so callers may change it.
		ArrayList<String> columns = new ArrayList<String>();
		columns.add("type");
		columns.add("read");
		columns.add("login_user_id");
		columns.add("param1");
		columns.add("dtCreate");
		return columns;
	}
}
