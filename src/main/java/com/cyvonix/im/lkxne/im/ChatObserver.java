package com.cyvonix.im.lkxne.im;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

/**
 * 聊天记录有变化时记日志（列表由 CursorLoader 重新加载）
 */
class ChatObserver extends ContentObserver {
	final IMChatActivity activity;

	ChatObserver(IMChatActivity a) {
		super(new Handler(Looper.getMainLooper()));
		activity = a;
	}

	@Override
	public void onChange(boolean selfChange) {
		activity.log("chats changed");
	}
}
