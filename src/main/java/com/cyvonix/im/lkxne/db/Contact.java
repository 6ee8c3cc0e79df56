/*
 * ORMLite mapping of the roster table; of its fields, only friend_statue and url_portrait have
 * getters.
 */
package com.cyvonix.im.lkxne.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 好友（花名册）表 roster，由 RosterProvider 读写；friend_statue 为订阅类型，"none" 表示还不是好友
 */
@DatabaseTable(tableName = "roster")
public class Contact {

	@DatabaseField(generatedId = true)
	private int _id;
	@DatabaseField
	private String jid;
	@DatabaseField
	private String alias;
	@DatabaseField
	private int status_mode;
	@DatabaseField
	private String status_message;
	@DatabaseField
	private String roster_group;
	@DatabaseField
	private int login_user_id;
	@DatabaseField
	private String friend_statue;
	@DatabaseField
	private String url_portrait;

	/**
	 * Returns the stored string as it is, with no normalization.
	 */
	public String getFriend_statue() {
		return friend_statue;
	}

	/**
	 * Null when the row stored no portrait address.
	 */
	public String getUrl_portrait() {
		return url_portrait;
	}
}
