/*
 * ORMLite mapping of the notice table; unlike Chat and Contact, its generated key is named id.
 */
package com.cyvonix.im.lkxne.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 推送通知表 notice（type 1 为问题通知，param1 为问题 id），由 NoticeProvider 读写
 */
@DatabaseTable(tableName = "notice")
public class Notice {

	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private int type;
	@DatabaseField
	private int read;
	@DatabaseField
	private int login_user_id;
	@DatabaseField
	private int param1;
	@DatabaseField
	private long dtCreate;
	/**
	 * data is not among NoticeColumns, so inserts may leave it out.
	 */
	@DatabaseField
	private String data;
}
