/*
 * Lists the roster table's column names in a fixed order, building a new list on each call so
 * callers may change it freely.
 */
package com.cyvonix.im.lkxne.db;

import android.provider.BaseColumns;

import java.util.ArrayList;

public final class RosterColumns implements BaseColumns {

	public static ArrayList<String> getColumns() {
		ArrayList<String> columns = new ArrayList<String>();
		columns.add("jid");
		columns.add("alias");
		columns.add("status_mode");
		columns.add("status_message");
		columns.add("roster_group");
		columns.add("login_user_id");
		columns.add("friend_statue");
		return columns;
	}
}
