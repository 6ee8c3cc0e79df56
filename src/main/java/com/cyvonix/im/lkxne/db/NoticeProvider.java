/*
 * Serves the notice table as a content provider. A URI is matched to all notices, notices of one
 * numeric type, or one notice by id, and each operation turns that match into a selection on the
 * shared DatabaseHelper database. Writes notify observers of the URI, and query cursors register
 * on their URI, so views built on them refresh after changes. onCreate must run before any
 * operation because it sets dbHelper.
 */
package com.cyvonix.im.lkxne.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.Iterator;

/**
 * 
 * Notice 数据库事件响应
 * 
 */
public class NoticeProvider extends ContentProvider {

	/**
	 * Rows inserted here come back as this URI with "id" and the new row id appended.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://com.cyvonix.im.ne.provider.Notice/notice");

	/**
	 * Built in the static block below; URIs it does not know fall through to each method's default
	 * branch and throw.
	 */
	private static final UriMatcher URI_MATCHER;

	private DatabaseHelper dbHelper;

	private static void log(String msg) {
		Log.i("Luxim." + NoticeProvider.class.getSimpleName(), msg);
	}

	@Override
	public int delete(Uri uri, String where, String[] whereArgs) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int count;
		String noticeId;

		switch (URI_MATCHER.match(uri)) {
		case NOTICE_ID:
			noticeId = uri.getPathSegments().get(2);
			// A caller's filter is combined with the id, e.g. where "read=0" gives "id=5 AND
			// (read=0)".
			count = db.delete(NOTICE_TABLE, TextUtils.isEmpty(where) ? "id="
					+ noticeId : "id=" + noticeId
					+ " AND (" + where + ')', whereArgs);
			break;
		case NOTICE_TYPE_ID:
			// For …/notice/3 the segments are notice, 3, so index 1 is the type value.
			noticeId = uri.getPathSegments().get(1);
			count = db.delete(NOTICE_TABLE, TextUtils.isEmpty(where) ? "type="
					+ noticeId : "type=" + noticeId
					+ " AND (" + where + ')', whereArgs);
			break;
		case NOTICE_ALL:
			count = db.delete(NOTICE_TABLE, where, whereArgs);
			break;
		default:
			throw new IllegalArgumentException("Cannot delete from URL: " + uri);
		}

		// Observers are notified even when count is 0.
		getContext().getContentResolver().notifyChange(uri, null);

		return count;
	}

	@Override
	public String getType(Uri uri) {
		String type;

		switch (URI_MATCHER.match(uri)) {
		case NOTICE_ALL:
			// The type URI returns a set of rows, so it shares the directory MIME type with the
			// base URI.
			type = "vnd.android.cursor.dir/vnd.luxim.notice";
			break;
		case NOTICE_TYPE_ID:
			type = "vnd.android.cursor.dir/vnd.luxim.notice";
			break;
		case NOTICE_ID:
			type = "vnd.android.cursor.item/vnd.luxim.notice";
			break;

		default:
			throw new IllegalArgumentException("Unknown URL");
		}
		return type;
	}

	@Override
	public Uri insert(Uri uri, ContentValues initialValues) {
		// Inserts are accepted only on the base notice URI.
		if (URI_MATCHER.match(uri) != NOTICE_ALL)
			throw new IllegalArgumentException("Cannot insert into URL: " + uri);

		ContentValues values = (initialValues != null) ? new ContentValues(initialValues)
				: new ContentValues();
		// Each name from NoticeColumns.getColumns must be present as a key, or the insert is
		// refused before touching the database.
		Iterator<String> iterator = NoticeColumns.getColumns().iterator();

		while (iterator.hasNext()) {
			String key = iterator.next();

			if (!values.containsKey(key)) {
				throw new IllegalArgumentException("Missing column: " + key);
			}
		}

		// SQLiteDatabase.insert returns -1 on failure, which the next check turns into an
		// exception.
		long rowId = dbHelper.getWritableDatabase().insert(NOTICE_TABLE, "dtCreate", values);

		if (rowId < 0) {
			throw new SQLException("Failed to insert row into " + uri);
		}

		Uri noticeUri = ContentUris.withAppendedId(Uri.withAppendedPath(CONTENT_URI, "id"), rowId);

		getContext().getContentResolver().notifyChange(noticeUri, null);

		return noticeUri;
	}

	@Override
	public boolean onCreate() {
		dbHelper = DatabaseHelper.getInstance(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		Cursor c = null;
		SQLiteQueryBuilder qBuilder = new SQLiteQueryBuilder();

		switch (URI_MATCHER.match(uri)) {
		case NOTICE_ALL:
			qBuilder.setTables(NOTICE_TABLE);
			break;
		case NOTICE_TYPE_ID:
			qBuilder.setTables(NOTICE_TABLE);
			// The raw path segment is appended as is; the # pattern in the matcher limits it to
			// digits.
			qBuilder.appendWhere("type=");
			qBuilder.appendWhere(uri.getPathSegments().get(1));
			break;
		case NOTICE_ID:
			qBuilder.setTables(NOTICE_TABLE);
			qBuilder.appendWhere("id=");
			qBuilder.appendWhere(uri.getPathSegments().get(2));
			break;
		default:
			throw new IllegalArgumentException("Unknown URL " + uri);
		}

		// Without a sort order, the newest rows, by highest id, come first.
		String orderBy = sortOrder;
		if (TextUtils.isEmpty(sortOrder)) {
			orderBy = "id DESC";
		}

		c = qBuilder.query(dbHelper.getReadableDatabase(), projection,
				selection, selectionArgs, null, null, orderBy);

		if (c == null) {
			log("NoticeProvider.query: failed");
		} else {
			// Lets the cursor reload when notifyChange is later called for this URI.
			c.setNotificationUri(getContext().getContentResolver(), uri);
		}

		return c;
	}

	@Override
	public int update(Uri uri, ContentValues values, String where,
			String[] whereArgs) {
		int count = 0;
		// Stays 0 for the base URI; it is only used in the log line below.
		long id = 0;

		int match = URI_MATCHER.match(uri);
		SQLiteDatabase db = dbHelper.getWritableDatabase();

		switch (match) {
		case NOTICE_ALL:
			count = db.update(NOTICE_TABLE, values, where, whereArgs);
			break;

		case NOTICE_ID:
			// For id and type URIs, the caller's where and whereArgs are not applied; only the URI
			// decides the rows.
			id = Long.parseLong(uri.getPathSegments().get(2));
			count = db.update(NOTICE_TABLE, values, "id=" + id, null);
			break;

		case NOTICE_TYPE_ID:
			id = Long.parseLong(uri.getPathSegments().get(1));
			count = db.update(NOTICE_TABLE, values, "type=" + id, null);
			break;

		default:
			throw new UnsupportedOperationException("Cannot update URL: " + uri);
		}

		log("*** notifyChange() rowId: " + id + " url " + uri);

		getContext().getContentResolver().notifyChange(uri, null);

		return count;
	}

	private static final String NOTICE_TABLE = "notice";
	/**
	 * Match codes returned by URI_MATCHER and switched on in each operation.
	 */
	private static final int NOTICE_ALL = 1;
	private static final int NOTICE_TYPE_ID = 2;
	private static final int NOTICE_ID = 3;

	static {
		URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
		URI_MATCHER.addURI("com.cyvonix.im.ne.provider.Notice", "notice", NOTICE_ALL);
		// # matches one numeric segment, so notice/5 is a type and notice/id/5 is a single notice.
		URI_MATCHER.addURI("com.cyvonix.im.ne.provider.Notice", "notice/#", NOTICE_TYPE_ID);
		URI_MATCHER.addURI("com.cyvonix.im.ne.provider.Notice", "notice/id/#", NOTICE_ID);
	}

}
