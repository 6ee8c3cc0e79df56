/*
 * ContentProvider over the roster table with one collection URI and no row URI, so selections pass
 * through unchanged. Reads register for notifications on the queried URI. Every write goes through
 * notifyChange, which posts a RosterNotifier to the main looper after removing any post still
 * pending, so writes made before the main thread runs it collapse into one notification.
 */
package com.cyvonix.im.lkxne.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * 好友花名册（roster）；改动经 RosterNotifier 合并通知，分组地址 GROUPS_URI 也一并通知
 */
public class RosterProvider extends ContentProvider {

	private static final String AUTHORITY = "com.cyvonix.im.ne.provider.Roster";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/roster");
	/**
	 * URI_MATCHER does not register this address, so query and the write methods reject it.
	 */
	public static final Uri GROUPS_URI = Uri.parse("content://" + AUTHORITY + "/groups");
	private static final String TABLE = "roster";
	private static final int ROSTER = 1;
	private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

	static {
		URI_MATCHER.addURI(AUTHORITY, "roster", ROSTER);
	}

	private DatabaseHelper dbHelper;
	private Handler handler;
	/**
	 * One instance made at construction and reused for every post, so removeCallbacks can find the
	 * pending one.
	 */
	private final Runnable notifier = new RosterNotifier(this);

	@Override
	public boolean onCreate() {
		dbHelper = DatabaseHelper.getInstance(getContext());
		// Main-looper handler: notifications run on the UI thread, whichever thread wrote.
		handler = new Handler(Looper.getMainLooper());
		return true;
	}

	/** 只有好友表一个地址 */
	private static void check(Uri uri) {
		if (URI_MATCHER.match(uri) != ROSTER) {
			throw new IllegalArgumentException("Unknown URL " + uri);
		}
	}

	/** 未送出的通知先撤下，连续改动只通知一次 */
	private void notifyChange() {
		// Example: three quick updates each remove and repost, so only the last post stays and
		// observers are notified once.
		handler.removeCallbacks(notifier);
		handler.post(notifier);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		check(uri);
		// There is no default sort; a null sortOrder leaves row order to SQLite.
		Cursor c = dbHelper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null,
				sortOrder);
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		check(uri);
		for (String key : RosterColumns.getColumns()) {
			if (!values.containsKey(key)) {
				throw new IllegalArgumentException("Missing column: " + key);
			}
		}
		long rowId = dbHelper.getWritableDatabase().insert(TABLE, null, values);
		if (rowId < 0) {
			throw new SQLException("Failed to insert row into " + uri);
		}
		// Notifies only after a successful insert; update and delete notify even when no row
		// changed.
		notifyChange();
		return ContentUris.withAppendedId(CONTENT_URI, rowId);
	}

	@Override
	public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
		check(uri);
		int count = dbHelper.getWritableDatabase().update(TABLE, values, where, whereArgs);
		notifyChange();
		return count;
	}

	@Override
	public int delete(Uri uri, String where, String[] whereArgs) {
		check(uri);
		int count = dbHelper.getWritableDatabase().delete(TABLE, where, whereArgs);
		notifyChange();
		return count;
	}

	@Override
	public String getType(Uri uri) {
		return "vnd.android.cursor.dir/vnd.luxim.roster";
	}
}
