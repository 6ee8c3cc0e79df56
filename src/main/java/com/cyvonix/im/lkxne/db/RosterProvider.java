package com.cyvonix.im.lkxne.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * 好友花名册：roster、roster/#（按 _id）与 groups（分组名）；改动经 RosterNotifier 合并通知
 */
public class RosterProvider extends ContentProvider {

	private static final String AUTHORITY = "com.cyvonix.im.ne.provider.Roster";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/roster");
	public static final Uri GROUPS_URI = Uri.parse("content://" + AUTHORITY + "/groups");
	private static final String TABLE = "roster";
	private static final int ROSTER = 1;
	private static final int ROSTER_ID = 2;
	private static final int GROUPS = 3;
	private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

	static {
		URI_MATCHER.addURI(AUTHORITY, "roster", ROSTER);
		URI_MATCHER.addURI(AUTHORITY, "roster/#", ROSTER_ID);
		URI_MATCHER.addURI(AUTHORITY, "groups", GROUPS);
	}

	private DatabaseHelper dbHelper;
	private Handler handler;
	private final Runnable notifier = new RosterNotifier(this);

	@Override
	public boolean onCreate() {
		dbHelper = DatabaseHelper.getInstance(getContext());
		handler = new Handler(Looper.getMainLooper());
		return true;
	}

	private static String where(Uri uri, String where) {
		int match = URI_MATCHER.match(uri);
		if (match == UriMatcher.NO_MATCH) {
			throw new IllegalArgumentException("Unknown URL " + uri);
		}
		return match == ROSTER_ID ? DatabaseUtils.concatenateWhere(where, "_id=?") : where;
	}

	private static String[] args(Uri uri, String[] args) {
		return URI_MATCHER.match(uri) == ROSTER_ID
				? DatabaseUtils.appendSelectionArgs(args, new String[] { uri.getLastPathSegment() }) : args;
	}

	/** 未送出的通知先撤下，连续改动只通知一次 */
	private void notifyChange() {
		handler.removeCallbacks(notifier);
		handler.post(notifier);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		Cursor c = URI_MATCHER.match(uri) == GROUPS
				? dbHelper.getReadableDatabase().query(true, TABLE, new String[] { "roster_group" }, selection,
						selectionArgs, null, null, "roster_group", null)
				: dbHelper.getReadableDatabase().query(TABLE, projection, where(uri, selection),
						args(uri, selectionArgs), null, null, sortOrder);
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		if (URI_MATCHER.match(uri) != ROSTER) {
			throw new IllegalArgumentException("Cannot insert into URL: " + uri);
		}
		for (String key : RosterColumns.getColumns()) {
			if (!values.containsKey(key)) {
				throw new IllegalArgumentException("Missing column: " + key);
			}
		}
		long rowId = dbHelper.getWritableDatabase().insert(TABLE, null, values);
		if (rowId < 0) {
			throw new SQLException("Failed to insert row into " + uri);
		}
		notifyChange();
		return ContentUris.withAppendedId(CONTENT_URI, rowId);
	}

	@Override
	public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
		int count = dbHelper.getWritableDatabase().update(TABLE, values, where(uri, where), args(uri, whereArgs));
		notifyChange();
		return count;
	}

	@Override
	public int delete(Uri uri, String where, String[] whereArgs) {
		int count = dbHelper.getWritableDatabase().delete(TABLE, where(uri, where), args(uri, whereArgs));
		notifyChange();
		return count;
	}

	@Override
	public String getType(Uri uri) {
		return URI_MATCHER.match(uri) == ROSTER_ID ? "vnd.android.cursor.item/vnd.luxim.roster"
				: "vnd.android.cursor.dir/vnd.luxim.roster";
	}
}
