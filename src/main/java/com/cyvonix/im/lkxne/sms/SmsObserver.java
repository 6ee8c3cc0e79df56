package com.cyvonix.im.lkxne.sms;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

/**
 * 短信库观察者：短信库变化时读取最新一条短信，把内容交给回调
 */
public class SmsObserver extends ContentObserver {

	private final Context context;
	private final SmsCallback callback;

	public SmsObserver(Handler handler, Context context, SmsCallback callback) {
		super(handler);
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onChange(boolean selfChange) {
		Cursor cursor = context.getContentResolver().query(Uri.parse("content://sms"),
				new String[] { "body" }, null, null, "date desc");
		if (cursor == null) {
			return;
		}
		if (cursor.moveToFirst()) {
			callback.onSmsIntercepted(cursor.getString(0));
		}
		cursor.close();
	}
}
