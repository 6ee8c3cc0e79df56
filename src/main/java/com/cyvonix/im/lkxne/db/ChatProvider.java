/*
 * ContentProvider over the chats table from DatabaseHelper. URI_MATCHER accepts the collection URI
 * and a row URI ending in a numeric id; where and args turn a row URI into an extra _id=? clause
 * with that id as its argument. Queries register for change notifications. insert notifies the new
 * row's URI, delete notifies the given URI, and update sends no notification.
 */
package com.cyvonix.im.lkxne.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 聊天记录：chats（全部）与 chats/#（按 _id）
 */
public class ChatProvider extends ContentProvider {

	private static final String AUTHORITY = "com.cyvonix.im.ne.provider.Chats";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/chats");
	private static final String TABLE = "chats";
	private static final int CHATS = 1;
	private static final int CHAT_ID = 2;
	private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

	static {
		URI_MATCHER.addURI(AUTHORITY, "chats", CHATS);
		URI_MATCHER.addURI(AUTHORITY, "chats/#", CHAT_ID);
	}

	private DatabaseHelper dbHelper;

	@Override
	public boolean onCreate() {
		dbHelper = DatabaseHelper.getInstance(getContext());
		return true;
	}

	/** 单条地址时再加条件 _id=? */
	private static String where(Uri uri, String where) {
		int match = URI_MATCHER.match(uri);
		if (match == UriMatcher.NO_MATCH) {
			// query, update and delete all pass through where, so an unknown URI fails here.
			throw new IllegalArgumentException("Unknown URL " + uri);
		}
		// concatenateWhere joins both parts with AND in parentheses; a null or empty selection
		// leaves only _id=?.
		return match == CHAT_ID ? DatabaseUtils.concatenateWhere(where, "_id=?") : where;
	}

	private static String[] args(Uri uri, String[] args) {
		// Example: chats/42 with args {"5"} gives {"5","42"}, the same order as the placeholders
		// that where produced.
		return URI_MATCHER.match(uri) == CHAT_ID
				? DatabaseUtils.appendSelectionArgs(args, new String[] { uri.getLastPathSegment() }) : args;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// With no sortOrder, rows come back in ascending _id.
		Cursor c = dbHelper.getReadableDatabase().query(TABLE, projection, where(uri, selection),
				args(uri, selectionArgs), null, null, TextUtils.isEmpty(sortOrder) ? "_id" : sortOrder);
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// Only the collection URI accepts inserts; a row URI throws.
		if (URI_MATCHER.match(uri) != CHATS) {
			throw new IllegalArgumentException("Cannot insert into URL: " + uri);
		}
		// Every column listed by ChatColumns must be present as a key, even if its value is null.
		for (String key : ChatColumns.getColumns()) {
			if (!values.containsKey(key)) {
				throw new IllegalArgumentException("Missing column: " + key);
			}
		}
		long rowId = dbHelper.getWritableDatabase().insert(TABLE, null, values);
		// SQLiteDatabase.insert returns -1 on failure instead of throwing.
		if (rowId < 0) {
			throw new SQLException("Failed to insert row into " + uri);
		}
		Uri rowUri = ContentUris.withAppendedId(CONTENT_URI, rowId);
		getContext().getContentResolver().notifyChange(rowUri, null);
		return rowUri;
	}

	/** 只用于标记已读：不通知，否则聊天页重新加载会跳回最后一页 */
	@Override
	public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
		return dbHelper.getWritableDatabase().update(TABLE, values, where(uri, where), args(uri, whereArgs));
	}

	@Override
	public int delete(Uri uri, String where, String[] whereArgs) {
		int count = dbHelper.getWritableDatabase().delete(TABLE, where(uri, where), args(uri, whereArgs));
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public String getType(Uri uri) {
		return URI_MATCHER.match(uri) == CHAT_ID ? "vnd.android.cursor.item/vnd.luxim.chat"
				: "vnd.android.cursor.dir/vnd.luxim.chat";
	}
}
