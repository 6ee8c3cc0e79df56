/*
 * Lists the chat table's column names in a fixed order, building a new list on each call so
 * callers may change it.
 */
package com.cyvonix.im.lkxne.db;

import android.provider.BaseColumns;

import java.util.ArrayList;

public final class ChatColumns implements BaseColumns {

	public static ArrayList<String> getColumns() {
		ArrayList<String> columns = new ArrayList<String>();
		columns.add("date");
		columns.add("from_me");
		columns.add("jid");
		columns.add("message");
		columns.add("login_user_id");
		columns.add("message_type");
		return columns;
	}
}
