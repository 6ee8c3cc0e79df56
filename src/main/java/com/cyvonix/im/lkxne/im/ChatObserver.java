/*
 * ContentObserver that only writes a log line through the chat activity when chats change.
 */
package com.cyvonix.im.lkxne.im;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

/**
 * 聊天记录有变化时记日志（列表由 CursorLoader 重新加载）
 */
class ChatObserver extends ContentObserver {
	final IMChatActivity activity;

	ChatObserver(IMChatActivity activity) {
		// Uses a main-looper Handler, so onChange runs on the UI thread.
		super(new Handler(Looper.getMainLooper()));
		this.activity = activity;
	}

	@Override
	public void onChange(boolean selfChange) {
		activity.log("chats changed");
	}
}
