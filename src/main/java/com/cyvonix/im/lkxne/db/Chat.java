/*
 * ORMLite mapping of the chats table; each field becomes a column of the same name, and the
 * database generates _id.
 */
package com.cyvonix.im.lkxne.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 聊天记录表 chats，由 ChatProvider 读写
 */
@DatabaseTable(tableName = "chats")
public class Chat {

	@DatabaseField(generatedId = true)
	private int _id;
	@DatabaseField
	private long date;
	@DatabaseField
	private int from_me;
	@DatabaseField
	private String jid;
	@DatabaseField
	private String message;
	@DatabaseField
	private String message_type;
	@DatabaseField
	private int read;
	@DatabaseField
	private int login_user_id;
}
